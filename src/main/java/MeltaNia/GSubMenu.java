package MeltaNia;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Options menu overlay drawn by another canvas. It has no Canvas of its own. Its rows are stacked
 * at the left edge, up from the top of the footer.
 */
public class GSubMenu
{
	private int selectedItemIndex = 0;

	/**
	 * Static, so isShown can be checked without an instance.
	 */
	private static boolean SUBMENU_STATUS = false;

	private Image img_DimmingLayer = null;
	private Image img_selected = null;
	private Image img_Footer = null;
	private Image img_BackGround = null;

	private Vector Commands = new Vector();

	public GSubMenu(int lang, Image DimmingLayer, Image Selection, Image Footer, Image BackGround)
	{
		this.img_DimmingLayer = DimmingLayer;
		this.img_selected = Selection;
		this.img_Footer = Footer;
		this.img_BackGround = BackGround;
	}

	public void Open()
	{
		SUBMENU_STATUS = true;
	}

	public void Close()
	{
		SUBMENU_STATUS = false;
	}

	public static boolean isShown()
	{
		return SUBMENU_STATUS;
	}

	public void addCommand(Image command)
	{
		Commands.addElement(command);
	}

	public void updateCommand(Image command, int index)
	{
		Commands.setElementAt(command, index);
	}

	/**
	 * Row i's top is height - footer height - (rows - i) * selection height.
	 */
	public void paint(Graphics g, int width, int height)
	{
		int rowHeight = img_selected.getHeight();
		int startY = height - img_Footer.getHeight() - Commands.size() * rowHeight;
		if (img_DimmingLayer != null)
			g.drawImage(img_DimmingLayer, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (img_BackGround != null)
			g.drawImage(img_BackGround, 0, startY, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < Commands.size(); i++)
		{
			g.drawImage((Image) Commands.elementAt(i), 0, startY + i * rowHeight, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(img_selected, 0, startY + selectedItemIndex * rowHeight, Graphics.TOP | Graphics.LEFT);
		g.drawImage(img_Footer, 0, height - img_Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	public void setSelectedIndex(int pos)
	{
		this.selectedItemIndex = pos;
	}

	public int getSelectedIndex()
	{
		return this.selectedItemIndex;
	}

	public void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case Canvas.DOWN:
			// Both directions wrap around the rows.
			if (selectedItemIndex < Commands.size() - 1)
			{
				selectedItemIndex++;
			}
			else
			{
				selectedItemIndex = 0;
			}
			break;
		case Canvas.UP:
			if (selectedItemIndex > 0)
			{
				selectedItemIndex--;
			}
			else
			{
				selectedItemIndex = Commands.size() - 1;
			}
			break;
		}
	}
}

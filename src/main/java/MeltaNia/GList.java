package MeltaNia;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Text list drawn on a full-screen canvas, one row per item with an optional thumbnail.
 * selectedIndex and startDrawingIndex count rows from 0.
 */
public class GList extends Canvas
{
	GListener glistener;//listen to the list keys

	private int selectedIndex=0;//index of the selected row
	private int startDrawingIndex=0;//index of the first row displayed on the screen
	private int RowsPerPg=0;//rows that fit between header and footer
	private int rowHeight=0;
	private int baseY=0;//Vertical point which to start drawing rows from
	private int baseX=0;//Horizontal point which to start drawing rows from
	private int lang;

	private Image img_BackGround=null;
	private Image img_Selection=null;
	private Image img_Header=null;
	private Image img_Footer=null;
	private Image img_DummyBG=null;
	private Image img_UP=null;
	private Image img_DOWN=null;

	private Vector Thumbnails=new Vector();
	private Vector Items=new Vector();

	public GList()
	{
		this.setFullScreenMode(true);
	}

	public void setBackGround(Image BackGround)
	{
		img_BackGround=BackGround;
	}

	public void setSelection(Image Selection)
	{
		img_Selection=Selection;
	}

	public void setHeader(Image Header)
	{
		img_Header=Header;
	}

	public void setFooter(Image Footer)
	{
		img_Footer=Footer;
	}

	/**
	 * Sets the box drawn behind the rows
	 */
	public void setDummyBG(Image DummyBG)
	{
		img_DummyBG=DummyBG;
	}

	/**
	 * Row i shows thumbnail i where there is one
	 */
	public void setThumbnails(Vector thumbnails)
	{
		Thumbnails=thumbnails;
	}

	public void setScrollArrows(Image up, Image down)
	{
		img_UP=up;
		img_DOWN=down;
	}

	/**
	 * 0 Arabic: rows right-aligned with the thumbnail on the right. 1 English: left-aligned.
	 */
	public void setLanguage(int lang)
	{
		this.lang=lang;
	}

	public void setGListener(GListener glistener)
	{
		this.glistener=glistener;
	}

	/**
	 * The row height comes from the selection image, so it must be set first.
	 */
	public void calculate()
	{
		rowHeight=img_Selection.getHeight();
		baseY=img_Header.getHeight()+5;
		baseX=(getWidth()-img_Selection.getWidth())/2;
		RowsPerPg=(getHeight()-(baseY+img_Footer.getHeight()+5))/rowHeight;
	}

	public void removeAll()
	{
		Items.removeAllElements();
	}

	public void append(String item)
	{
		Items.addElement(item);
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void resetSelectedIndex()
	{
		selectedIndex=0;
		startDrawingIndex=0;
	}

	protected void paint(Graphics g)
	{
		DrawBG(g);
		DrawRows(g);
		if(Items.size()>RowsPerPg)
		{
			if(startDrawingIndex>0)
				DrawUpArrow(g);
			if(startDrawingIndex+RowsPerPg<Items.size())
				DrawDownArrow(g);
		}
		if(img_Footer!=null)
			g.drawImage(img_Footer,0,getHeight()-img_Footer.getHeight(),Graphics.TOP|Graphics.LEFT);
		/*####################################################*/
		/*     Paint The Sub Menu or the setting screen       */
		/*####################################################*/
		glistener.GFPaint(g,getWidth(),getHeight());
	}

	private void DrawBG(Graphics g)
	{
		if(img_BackGround!=null){
			g.drawImage(img_BackGround,0,0,Graphics.TOP|Graphics.LEFT);
		}else{
			g.setColor(0x69BDE1);
			g.fillRect(0,0,getWidth(),getHeight());
		}
		if(img_Header!=null)
			g.drawImage(img_Header,0,0,Graphics.TOP|Graphics.LEFT);
		if(img_DummyBG!=null)
			g.drawImage(img_DummyBG,(getWidth()-img_DummyBG.getWidth())/2,img_Header.getHeight(),Graphics.TOP|Graphics.LEFT);
	}

	private void DrawRows(Graphics g)
	{
		g.setColor(0,0,0);
		for(int i=startDrawingIndex;i<startDrawingIndex+RowsPerPg && i<Items.size();i++)
		{
			int y=baseY+(i-startDrawingIndex)*rowHeight;
			int textY=y+(rowHeight-g.getFont().getHeight())/2;
			Image thumb=(i<Thumbnails.size())?(Image)Thumbnails.elementAt(i):null;
			int thumbW=(thumb!=null)?thumb.getWidth()+5:0;
			String str=(String)Items.elementAt(i);
			if(isArabic(str))
				str=ArabicUtils.reverseString(ArabicUtils.ArabicString(str));
			if(lang==0)
			{
				int right=baseX+img_Selection.getWidth()-5;
				if(thumb!=null)
					g.drawImage(thumb,right,y+(rowHeight-thumb.getHeight())/2,Graphics.TOP|Graphics.RIGHT);
				g.drawString(str,right-thumbW,textY,Graphics.TOP|Graphics.RIGHT);
			}
			else
			{
				if(thumb!=null)
					g.drawImage(thumb,baseX+5,y+(rowHeight-thumb.getHeight())/2,Graphics.TOP|Graphics.LEFT);
				g.drawString(str,baseX+5+thumbW,textY,Graphics.TOP|Graphics.LEFT);
			}
			if(i==selectedIndex)
				g.drawImage(img_Selection,baseX,y,Graphics.TOP|Graphics.LEFT);
		}
	}

	private boolean isArabic(String str)
	{
		for(int i=0;i<str.length();i++)
		{
			if(str.charAt(i)>=0x0621 && str.charAt(i)<=0x064A)
				return true;
		}
		return false;
	}

	private void DrawUpArrow(Graphics g)
	{
		if(img_UP!=null)
			g.drawImage(img_UP,getWidth()/2-img_UP.getWidth()/2,getHeight()-img_UP.getHeight()*2,Graphics.TOP|Graphics.LEFT);
	}

	private void DrawDownArrow(Graphics g)
	{
		if(img_DOWN!=null)
			g.drawImage(img_DOWN,getWidth()/2-img_DOWN.getWidth()/2,getHeight()-img_DOWN.getHeight(),Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * Keys with a game action are compared as UP, DOWN and so on; soft keys keep their raw code.
	 */
	protected void keyPressed(int key)
	{
		if(getGameAction(key)!=0)
			key=getGameAction(key);
		glistener.GFKeyPressed(key);

		// The listener sees every key, but the rows stay put while an overlay is shown.
		if(!GSubMenu.isShown() && !settingScreen.isShown()){
			if(key==Canvas.UP && selectedIndex>0){
				selectedIndex--;
				if(selectedIndex<startDrawingIndex)
					startDrawingIndex=selectedIndex;
			}
			else if(key==Canvas.DOWN && selectedIndex<Items.size()-1){
				selectedIndex++;
				if(selectedIndex>=startDrawingIndex+RowsPerPg)
					startDrawingIndex=selectedIndex-RowsPerPg+1;
			}
		}
		repaint();
	}

	/**
	 * Footer thirds act as soft keys. A tap on a row selects it and a second tap fires it.
	 */
	protected void pointerPressed(int x,int y)
	{
		if(x<=img_Footer.getWidth()/3 && y>getHeight()-img_Footer.getHeight()){
			keyPressed(-6);
		}else if(x>=getWidth()-img_Footer.getWidth()/3 && y>getHeight()-img_Footer.getHeight()){
			keyPressed(-7);
		}else if(GSubMenu.isShown() || settingScreen.isShown()){
			glistener.GFPointerPressed(x,y);
			repaint();
		}else if(y>=baseY && y<baseY+RowsPerPg*rowHeight){
			int index=startDrawingIndex+(y-baseY)/rowHeight;
			if(index==selectedIndex){
				keyPressed(getKeyCode(Canvas.FIRE));
			}else if(index<Items.size()){
				selectedIndex=index;
				repaint();
			}
		}
	}

	protected void pointerReleased(int x,int y)
	{
		if(GSubMenu.isShown() || settingScreen.isShown())
			glistener.GFPointerRealesed(x,y);
		repaint();
	}

	protected void pointerDragged(int x,int y)
	{
		if(GSubMenu.isShown() || settingScreen.isShown())
			glistener.GFPointerDragged(x,y);
	}
}

/*
 * Keeps the settings form's open state and its highlighted row over two entries. Each paint call
 * recenters the form on the given size, then draws the background, form, highlight and footer.
 * Arrow keys move the highlight with wraparound. The open flag is static, so GridList can check it
 * without an instance.
 */
package MeltaNia;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public  class settingScreen
{
	
	private int selectedItemIndex=0;
	
	private int LangsNo=2;
	
	private int ScreenHight;
	
	/**
	 * Static, so Open or Close on any instance changes what the static isShown reports to every
	 * caller.
	 */
	private static boolean SETTING_STATUS=false;

	private int ScreenWidth;
	
	private Image img_Footer=null;
	private Image DummyBG=null;
	private Image img_selected=null;
	private Image img_settingForm=null;
	
	int StartX;
	int StartY;
	
	public void Open()
	{
		this.SETTING_STATUS=true;
	}
	public void Close()
	{
		this.SETTING_STATUS=false;
	}
	
	public static boolean isShown(){
		return SETTING_STATUS;
	}
	
	public settingScreen(Image img_DummyBG, Image img_settingForm, Image Selection, Image Footer)
	{
		this.img_selected=Selection;
		this.img_Footer=Footer;
		this.DummyBG=img_DummyBG;
		this.img_settingForm=img_settingForm;	
	}
	
	public void paint(Graphics g,int width, int height)
	{
		ScreenHight=height;
		ScreenWidth=width;
		
		// Centers the form, e.g. width 240 and form width 200 give StartX 20.
		StartX=ScreenWidth/2-img_settingForm.getWidth()/2;
		StartY=ScreenHight/2-img_settingForm.getHeight()/2;
		
		drawSettingForm(g);
		drawSelection(g);
		drawFooter(g);
		
	}
	
	private void drawSettingForm(Graphics g)
	{
		if (DummyBG !=null)
			g.drawImage(DummyBG, 0,0, Graphics.TOP|Graphics.LEFT);
		
		if (img_settingForm !=null)
			g.drawImage(img_settingForm,StartX,StartY,Graphics.TOP|Graphics.LEFT);	
		
	}
	
	public void setSelectedIndex(int pos)
	{
		this.selectedItemIndex=pos;
	}
	
	private void drawSelection(Graphics g)
	{
		if(img_selected !=null)
		{
			// The bar sits one image height below the form top plus one height per index, so
			// height 30 and index 1 give StartY+60.
			g.drawImage(img_selected,
					StartX+3,
					StartY+img_selected.getHeight()+
					+ img_selected.getHeight()*selectedItemIndex
					,Graphics.TOP|Graphics.LEFT);
		}
	}
	
	private void drawFooter(Graphics g)
	{
		if(img_Footer!=null){
			g.drawImage(img_Footer,0,ScreenHight-img_Footer.getHeight(),Graphics.TOP|Graphics.LEFT);
		}
	}
	
	public int getSelectedIndex(){
		return this.selectedItemIndex;
	}
	
	public void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case Canvas.DOWN:
			// With LangsNo 2, DOWN from index 1 wraps to 0 and UP from 0 wraps to 1; other keys
			// are ignored.
			if(selectedItemIndex<(LangsNo-1))
			{
				selectedItemIndex++;
			}
			else
			{
				selectedItemIndex=0;
			}
			break;
		case Canvas.UP:
			if(selectedItemIndex>0)
			{
				selectedItemIndex--;
			}
			else
			{
				selectedItemIndex=(LangsNo-1);
			}
			break;
		}
	}
}

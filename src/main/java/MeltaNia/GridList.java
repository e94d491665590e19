package MeltaNia;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Icon grid drawn on a full-screen canvas and paged by whole rows. selectedIndex counts icons from
 * 1, while startDrawingIndex counts from 0 and is the first icon shown on screen.
 */
public class GridList extends Canvas
{
	boolean SCROLL=false;
	boolean disableReleaseEffect=false;
	
	GListener glistener;//listen to the Main Menu keys
	
	private int IconsPerPg=0;//maximum Icons No. per page
	private int IconsPerRow=0;//icons per row
	private int IconsPerColumn=0;//icons per Column
	
	private int selectedIndex=1;//index of the selected icon
	private int totalIconsNo=0;//total No. of icons on the Grid
	
	private int Space=10;//gap between the icons in pixels
	
	private int baseY=0;//Vertical point which to start drawing icons from
	private int baseX=0;//Horizontal point which to start drawing icons from
	private int stepY;//Vertical distance from one icon row to the next in pixels
	private int stepX;//Horizontal distance from one icon column to the next in pixels
	
	private int Xpointer=0;//x position of the selected Icon
	private int Ypointer=0;//y position of the selected Icon
	
	private int startDrawingIndex=0;//index of the first icon displayed on the screen
	
	private int Width=0;//Screen Width
	private int Height=0;//Screen Height
	private int lang;
	private int old=0;
	private int newPos=-1;
	private int Pos=0;
	private int oldY=0;
	
	private Image img_GridFooter=null;
	private Image img_MainHeader=null;
	private Image img_BackGround=null;
	private Image img_IconSel=null;
	private Image img_UP=null;
	private Image img_DOWN=null;
	
	private Vector GridIcons=null;
	
	public GridList(Image Header,Image Footer, Vector Icons)
	{
		this.setFullScreenMode(true);
		
		img_MainHeader=Header;
		img_GridFooter=Footer;
		GridIcons=Icons;
	
		init();
	}

	/**
	 * The layout comes from the first icon's size, so the vector must hold at least one icon. All
	 * icons are assumed to share that size.
	 */
	private void init()
	{
		Height = getHeight();
		Width  = getWidth();
		
		totalIconsNo=GridIcons.size();
		
		baseY = img_MainHeader.getHeight()+50;
		baseX = 10;
		
		//sides of every Icon
		
		stepY = ((Image)GridIcons.elementAt(0)).getHeight()+Space;
		stepX = ((Image)GridIcons.elementAt(0)).getWidth() +Space;
		
		// Integer division drops any partial row or column. With a 320x240 screen, a 40 px header
		// and footer, and 50x40 icons: baseY=90, stepY=50, rows=(320-130)/50=3, and
		// columns=(240-10)/60=3, giving 9 per page.
		IconsPerColumn = (Height -(baseY+img_GridFooter.getHeight()))/ stepY;	
		IconsPerRow = (Width- baseX)/stepX;
		IconsPerPg = IconsPerColumn*IconsPerRow;
		
		Xpointer = 0;//x position of the selected Icon
		Ypointer = 0;//y position of the selected Icon
		
		selectedIndex=1;
        
		// The scroll arrows are drawn only when the icons need more than one page.
		if (totalIconsNo>IconsPerPg){
			SCROLL=true;
		}else{
			SCROLL=false;
		}
		
	}
/********************************************************************************
 * 
 * 	Public Methods
 * 
 * ******************************************************************************/
	/**
     * Sets Background Image
     * @param  BackGround
     */
	public void setBackGround(Image BackGround)
	{
		img_BackGround=BackGround;
	}
	public Image getBackGround()
	{
		return img_BackGround;
	}
	
	/**
     * Sets Grid Footer
     * @param  Footer
     */
	public void setFooter(Image Footer)
	{
		img_GridFooter=Footer;
	}
	public Image getFooter()
	{
		return img_GridFooter;
	}
	/**
     * Sets Main Header
     * @param  Header
     */
	public void setHeader(Image Header)
	{
		img_MainHeader=Header;
	}
	
	public Image getHeader()
	{
		return img_MainHeader;
	}
	/**
     * Sets Grid Scroll Arrows
     * @param  up
     * @param  down
     */
	public void setScrollArrows(Image up, Image down)
	{
		img_DOWN=down;
		img_UP=up;
	}
	/**
     * Sets Selection Image
     * @param  Selection Image of the selection loop
     */
	public void setSelection(Image Selection)
	{
		img_IconSel=Selection;
	}
	
	/**
     * return Selection Image
     * @return Image of the selection loop
     */
	public Image getSelection()
	{
		return img_IconSel;
	}
	
	/*############################################################
	 *					Sets Icons listener							
	/*############################################################*/
	public void setGListener(GListener glistener){
		this.glistener = glistener;
	}
	
	public GListener getGlistener(){
		return glistener;
	}
	/* ############################################################
	 * 				Sets Active Language					
	 * ###########################################################*/
	
	/**
     * Set Language
     * @param  lang Language constant
     * */
	public void setLanguage(int lang)
	{
		this.lang=lang;
	}
	
	
	/**
	 * get the selected Index of the Main Menu
	 * @return the selected index
	 */
	public int getSelectedIndex(){
		return selectedIndex;
	}

	/**
	 *set the selected Index of the Main Menu
	 * @param s selected Index
	 */
	public void setSelectedIndex(int s){
		selectedIndex =s;
		// Only index 2 moves the highlight, to the second column of the top row. Any other value
		// leaves Xpointer and Ypointer where they were.
		if (selectedIndex==2){
			Xpointer=1;
			Ypointer=0;
		}
	}

	/**
	 *reset the selected Index of the Main Menu
	 */
	public void resetSelectedIndex(){
		selectedIndex =1;
		Xpointer=0;
		Ypointer=0;
		startDrawingIndex=0;
	}

/***********************************************************************************************
 * /									Device Dependent Methods
 ***********************************************************************************************/
	/**
     * Handles orientation changes
     * @param  w Screen Width
     * @param  h Screen Height
     */
	
	protected void sizeChanged(int w, int h) {
		// A width of 640 or 800 is treated as landscape. In that mode paint shows a message
		// instead of the grid.
		if (w == 640||w ==800) mode = land;
		else mode = Port;
	}
	
	boolean Port = true;//Portrait mode..   portrait(V) Landscape(H)
    /**
     * This is evaluated once at construction, so land is always false. mode true means portrait.
     */
    boolean land = !Port;
    boolean mode = Port;
	
	/**
     * Paints the inner component of the top screen
     */
	
	protected void paint(Graphics g) {
		if(mode){
        DrawBG(g);
        DrawIcons(g);
        DrawSelection(g);
        if (SCROLL){
			// On the first row only the down arrow is shown, and once no icon lies below only the
			// up arrow.
			if ( selectedIndex<=IconsPerRow){
				DrawDownArrow(g);
			}else if ( selectedIndex>(totalIconsNo-IconsPerRow)){
				DrawUpArrow(g);
			}else{
				DrawDownArrow(g);
        		DrawUpArrow(g);
			}
        }
        /*####################################################*/
        /*            Paint The Sub Menu if shown             */
        /*####################################################*/
        glistener.GFPaint(g,getWidth(),getHeight());
		}else{
			drawNotSupported(g);
		}
	}

	private void drawNotSupported(Graphics g) {
		g.setColor(0, 0, 0 );
		g.fillRect(getWidth()/4,getHeight()/4,getWidth()/2,getHeight()/2);
		g.setColor(255, 255, 255);
		g.drawString("Not Supported Mode",  getWidth()/2 ,  getHeight()/2 ,Graphics.BASELINE | Graphics.HCENTER );
	}
	
	//painting the bg and the header
	
	private void DrawBG(Graphics g)
	{
		if(img_BackGround!=null){
			g.drawImage(img_BackGround, 0,0,Graphics.TOP | Graphics.LEFT);
		}else{
			g.setColor(0x69BDE1);
			g.fillRect(0,0,Width,Height);
			g.setColor(0,0,0);
		}	
		if(img_GridFooter!=null){
			g.drawImage(img_GridFooter,0,getHeight()-img_GridFooter.getHeight(),Graphics.TOP | Graphics.LEFT);
		}
		
		if(img_MainHeader !=null){
			g.drawImage(img_MainHeader,0,0,Graphics.TOP | Graphics.LEFT);			
		}	
	}
	
	private void DrawIcons(Graphics g)
	{	
		for(int i=0;i<IconsPerColumn;i++){			
			for(int j=0;j<IconsPerRow;j++){				
				// This skips the empty cells after the last icon on the final page.
				if(startDrawingIndex+(j+(i*IconsPerRow))<=(GridIcons.size()-1))
					{
						g.drawImage((Image)GridIcons.elementAt(startDrawingIndex+(j+(i*IconsPerRow)))
									,(baseX+(j*stepX))//x-axis
									,(baseY+(i*stepY))//y-axis
									,Graphics.TOP | Graphics.LEFT);
					}			
			}
		}
	}
	
	private void DrawSelection(Graphics g)
	{
		// Xpointer and Ypointer are screen cells, not absolute grid positions.
		g.drawImage(img_IconSel,baseX+(stepX*Xpointer),baseY+(stepY*Ypointer),Graphics.TOP | Graphics.LEFT);
	}
	
	private void DrawUpArrow(Graphics g)
	{
		if (img_UP!=null && img_GridFooter!=null ){
			// Sits one arrow height above the down arrow, both centred at the bottom.
			g.drawImage(img_UP,Width/2-img_UP.getWidth()/2,Height-img_UP.getHeight()*2,Graphics.TOP | Graphics.LEFT);		
		}
	}
	
	private void DrawDownArrow(Graphics g)
	{
		if (img_DOWN!=null){			
			g.drawImage(img_DOWN,Width/2-img_DOWN.getWidth()/2,Height-img_DOWN.getHeight(),Graphics.TOP | Graphics.LEFT);				
		}
	}
	
	/**
	 * Checks whether the key has a game action
	 * @param key
	 */
	private boolean isValidGameAction(int key){
		  int keycode = getGameAction(key);
		  if(keycode == 0) {
		   //the key has no game action associated
		   return false;
		  }
		  return true;
	}

	/**
	 * Handles Key event
	 * @param key
	 */
	protected void keyPressed(int key) {
		// Keys that have a game action are compared as LEFT, RIGHT and so on. Keys without one,
		// such as soft keys, keep their raw code.
		if (isValidGameAction(key)) {  
			  key = getGameAction(key);
		  }
		glistener.GFKeyPressed(key);

		// The listener sees every key, but grid navigation stops while the sub menu or the
		// settings screen is shown.
		if(!GSubMenu.isShown() && !settingScreen.isShown()){
			if(key == Canvas.LEFT){
				leftPressed();
			}
			else if(key == Canvas.RIGHT){
				rightPressed();
			}
			else if(key == Canvas.UP){
				upPressed();
			}
			else if(key == Canvas.DOWN){
				downPressed();
			}
		}
		repaint();
	}
	
	private void leftPressed()
	{
		if(selectedIndex == 1)
		{
			return ;
		}
		else if( selectedIndex > IconsPerRow && Xpointer == 0){
			Xpointer = IconsPerRow -1;
			if(startDrawingIndex >0 && Ypointer == 0){
				startDrawingIndex-=IconsPerRow;				
			}	
			if(Ypointer > 0){
				Ypointer--;
			}
		}	
		else{
			Xpointer --;		
		}
		selectedIndex--;
	}
	
	private void rightPressed()
	{
		if( selectedIndex == totalIconsNo )
		{
			return ;
		}		
		else if (selectedIndex > 1 && (selectedIndex%IconsPerRow) == 0){
			Xpointer = 0;
			if(selectedIndex >= IconsPerPg && (Ypointer ==(IconsPerColumn-1))){
				startDrawingIndex+=IconsPerRow;				
			}
			
			if(Ypointer < (IconsPerColumn-1) ){
				Ypointer++;
			}
		}else{
			Xpointer ++;
		}
		selectedIndex++;
	}
	
	 private void upPressed()
	 {
	  if(selectedIndex<=IconsPerRow) return;    

	  if(Ypointer==0 && selectedIndex>IconsPerRow) {
	   startDrawingIndex-=IconsPerRow;
	  }

	  if(Ypointer>0) Ypointer--;
	  selectedIndex-=IconsPerRow;    
	 }

	 private void downPressed() 
	{
		// This does nothing when no icon lies directly below. With 10 icons and 3 per row, index 8
		// stays put because 8+3>10.
		if (selectedIndex+IconsPerRow>totalIconsNo) return;

		if(Ypointer==(IconsPerColumn-1) && selectedIndex<=(totalIconsNo-IconsPerRow)){
			startDrawingIndex+=IconsPerRow;
		}

		if(Ypointer<(IconsPerColumn-1)) Ypointer++;
		selectedIndex+=IconsPerRow;
	}
	 /**
	  * handle Pointer Dragged 
	  */
	 protected void pointerDragged(int x, int y)
	 {
		 if ( hasPointerMotionEvents()){
			glistener.GFPointerDragged(x,y);
	     }
	 }

	boolean Fire=false;
	
	protected void pointerPressed(int x,int y){
		if(isPLeftkey(x, y)){
			// -6 and -7 are passed as raw key codes for the left and right soft keys.
			keyPressed(-6);
		}else if(isPRightkey(x, y)){
			keyPressed(-7);
		}
		else if(isPSelected(x, y) && !GSubMenu.isShown() && !settingScreen.isShown()){
			if(selectedIndex<1 || selectedIndex>totalIconsNo){
				return;
			}
			old = selectedIndex;
			int oldX=Xpointer;
			int oldY=Ypointer;
			// The cell is found by integer division. With baseY 90 and stepY 50, y=150 gives row
			// (150-90)/50=1.
			Ypointer = (y-baseY)/stepY;
			Xpointer  = (x-baseX)/stepX;
			
			// Taps are accepted only on an icon in the first row or the first two cells of the
			// second row. Any other tap restores the previous highlight.
			if((Ypointer==1 && Xpointer>1) || Ypointer >1 || startDrawingIndex+(Ypointer*IconsPerRow)+Xpointer>=totalIconsNo){
				Xpointer=oldX;
				Ypointer=oldY;
				return;
			}
			
			selectedIndex=1+startDrawingIndex+(Ypointer*IconsPerRow)+Xpointer;
			repaint();
			// Tapping the already-selected icon acts as FIRE. keyPressed maps the key code back to
			// its game action.
			if(old==selectedIndex){
				keyPressed(getKeyCode(Canvas.FIRE));
			}
			Fire = true;
		}else if (GSubMenu.isShown() || settingScreen.isShown()){
			glistener.GFPointerPressed(x,y);
			repaint();
		}
	}
	
	protected void pointerReleased(int x,int y)
	{
		// Releases are forwarded to the listener unless they land on the grid while no overlay is
		// shown.
		if((isPSelected(x, y) && !GSubMenu.isShown() && !settingScreen.isShown()) == false){
			glistener.GFPointerRealesed(x,y);
		}
		repaint();
	}
	
	private boolean isPLeftkey(int x, int y){
		// The left third of the footer width, within the footer band.
		if( x <=(img_GridFooter.getWidth())/3
				&& y>(getHeight()-img_GridFooter.getHeight()) )
			{
				return true;
			}	
		return false;
	}
	
	private boolean isPRightkey(int x, int y){
		if( x >=(getWidth()-img_GridFooter.getWidth()/3)
				&& y>(getHeight()-img_GridFooter.getHeight()) )
			{
				return true;
			}	
		return false;
	}
	
	private boolean isScrollDown(int x, int y){
		if(x>=(img_GridFooter.getWidth()/3) 
		 && x< getWidth()-(img_GridFooter.getWidth()/3) 
		 && y>=getHeight()-img_DOWN.getHeight())
		{
			return true;
		}
		return false;
	}
	
	private boolean isScrollUp(int x, int y){
		if(x>=(img_GridFooter.getWidth()/3) 
		 && x< getWidth()-(img_GridFooter.getWidth()/3) 
		 && y>=getHeight()-img_GridFooter.getHeight()
		 && y<getHeight()- img_UP.getHeight())
		{
			return true;
		}
		return false;
	}
	
	private boolean isPSelected(int x, int y)
	{
		// There is 5 px of slack above the first row.
		if( y> (baseY-5) && y<=((baseY+(IconsPerColumn*stepY)))
			&& x>baseX &&  x<(baseX+IconsPerRow*stepX)){
			return true;
		}
		return false;
	}
}

/*
 * A full-screen MIDP canvas for editing the reminder settings: an alarm ON/OFF choice, the morning
 * and evening reminder times as hour and minute, and a restore-defaults check box. The constructor
 * reads the stored values from RSHandler through getLastSetting, loads the widget images and
 * computes the grid geometry in calculate. paint then draws an Arabic right-to-left or an English
 * left-to-right layout, chosen by the stored language. Key presses and pointer taps both go
 * through key_Pressed_Released_handling, which moves a selection over seven numbered cells, types
 * digits into the selected time field through Curr_Digits, and on the save key writes the times
 * back only when morning is earlier than evening. The back key returns to the previous screen
 * without writing the edited times.
 */
package WelriRex;

import MeltaNia.ArabicUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TazkerahSettings extends Canvas
{
   /**
    * ON and OFF are the two values AlarmStatus takes here; FirePressed sets them and the save key
    * passes the value unchanged to RS.setAlarmStatus.
    */
   public static final int ON=1,OFF=2;
   /**
    * Screen shown again on the back key, or after a save whose time check passes.
    */
   Displayable backScreen = null;
   TazkeraMID mid;
   RSHandler RS;
   /**
    * The initial ON is replaced in the constructor by the stored status that getLastSetting reads.
    */
   int AlarmStatus = ON;
   /**
    * Dates taken from RSHandler; only their hour, minute and second are changed, and the save key
    * rewrites them in place with setTime, so their year, month and day carry into the stored
    * alarms.
    */
   Date MorningAlarm,NightAlarm;
   /**
    * State of the restore-defaults check box; only FirePressed on the last cell toggles it.
    */
   boolean isChecked = false;
     
   
   /**
    * Widget images that loadRes loads only while they are still null, so calling it again would
    * not reload them; Header, Footer and BackGround come from the constructor instead.
    */
   Image img_CheckBox = null,
            img_S_CheckBox = null,
            img_Radio = null,
            img_S_Radio=null,
            img_sel2 = null,
            img_selection = null,
            BackGround = null,
            Footer  = null,Header=null,img_sel=null;

    /**
     * Read once in the constructor; nothing else in this class updates it, and it picks the
     * layout, the texts and which time field a digit goes to.
     */
    private int Language;
    private int Height;
    /**
     * Cells are numbered 1 to 7 across rows of IconsPerRow: 1 and 2 are the ON and OFF radios, 3
     * and 4 the morning boxes, 5 and 6 the evening boxes, and 7 the restore-defaults check box,
     * which alone fills the last row.
     */
    private int ItemsNo = 7;//total number of items
    private int IconsPerRow = 0;
    private int IconsPerColumn = 0;
    /**
     * 1-based cell number, kept in step with Xpointer and Ypointer by the navigation methods so
     * that selectedIndex = 1 + Ypointer*IconsPerRow + Xpointer; cell 7 is row 3, column 0.
     */
    private int selectedIndex = 1;
    /**
     * Added to the item size to get the row and column steps, and also used to lift each row title
     * above its row.
     */
    private int Space = 30;//space between icons
    private int baseY = 0,baseX = 0;
    private int stepY,stepX;
    /**
     * In Arabic, Xpointer 0 is the rightmost column, because drawing, selection and tap mapping
     * all measure x from the right edge there.
     */
    private int Xpointer =0 , Ypointer = 0;//the selected item's column and row
    private int startDrawingIndex = 0;
    private int old=0;
    private int newPos = -1;
    private int Pos = 0;
    private int  oldY = 0;
    /**
     * Raw key codes that isRightkey treats as the back key; pointerReleased sends -7 from this
     * list for a tap on the footer's right third.
     */
    final int[] RIGHTKEY = { -7,-22, -11 };
    /**
     * Raw key codes that isLeftkey treats as the save key; pointerReleased sends -6 from this list
     * for a tap on the footer's left third.
     */
    final int[] LEFTKEY = { -6,-21, -10 };
    
    /**
     * Working copies of the two reminder times as 24-hour hour (0-23) and minute; drawing shows
     * them, digit entry and the clear key change them, and only the save key writes them back into
     * the Dates.
     */
    int AM_Hrs,AM_Min,PM_Hrs,PM_Min;
    
    
    /**
     * The order of steps matters: RS must be set before the language and last settings are read,
     * and Footer and Header must be assigned before loadRes, because calculate reads their heights
     * and neither may be null at that point.
     */
    public TazkerahSettings(Displayable bck,TazkeraMID MID,RSHandler rs,Image F,Image H,Image BG) 
    {
        this.setFullScreenMode(true);
        backScreen = bck;
        mid = MID;
        RS=rs;
        Language = RS.getLanguage();
        getLastSetting();
        Footer = F;
        Header = H;
        BackGround = BG;
        
        loadRes();
    }
    
    /**
     * Reloads the alarm status and both reminder Dates from RSHandler and splits each Date into
     * hour and minute; FirePressed calls it again after restoreDefaults so the screen shows the
     * default values.
     */
    public void getLastSetting()
    {
       Calendar c=Calendar.getInstance();
       AlarmStatus=RS.getAlarmStatus();
       MorningAlarm=RS.getMorningAlarm();
       c.setTime(MorningAlarm);
       // get() below then returns HOUR_OF_DAY (0-23) and MINUTE in the default time zone.
       c.setTimeZone(TimeZone.getDefault());
       AM_Hrs=c.get(Calendar.HOUR_OF_DAY);
       AM_Min=c.get(Calendar.MINUTE);
       NightAlarm=RS.getNightAlarm();
       c=Calendar.getInstance();
        c.setTime(NightAlarm);
        c.setTimeZone(TimeZone.getDefault());
        PM_Hrs=c.get(Calendar.HOUR_OF_DAY);
        PM_Min=c.get(Calendar.MINUTE);
    }
    
    public void setBackGround(Image BackGround) 
    {
        this.BackGround = BackGround;
    }
    public Image getFooter() {
        return Footer;
    }

    public void setFooter(Image Footer) {
        this.Footer = Footer;
    }

    public Image getHeader() {
        return Header;
    }

    public void setHeader(Image Header) {
        this.Header = Header;
    }
    
    /**
     * Loads the widget images from fixed resource paths, then computes the layout. calculate runs
     * inside the try after the last image, so if any image fails to load the exception is only
     * printed and the layout fields keep their zero defaults.
     */
    private void loadRes() 
    {
        //  Load the images
        String Path = "/Res/QVGA/portraite";
        try 
        {
            if (img_S_CheckBox == null) 
            {
                img_S_CheckBox = Image.createImage(Path + "/checked.png");
            }

            if (img_CheckBox == null) 
            {
               img_CheckBox = Image.createImage(Path + "/unchecked.png");
            }
            if (img_S_Radio == null) 
            {
                img_S_Radio = Image.createImage(Path + "/radio-checked.png");
            }

            if (img_Radio == null) 
            {
                img_Radio = Image.createImage(Path + "/radio-unchecked.png");
            }
            
            if (img_sel == null) 
            {
                img_sel = Image.createImage(Path + "/AppSetting-Selection.png");
            }

            
            if (img_sel2 == null) 
            {
                img_sel2 = Image.createImage(Path + "/AppSetting-Selection2.png");
            }
            
            calculate();//calculates w,h of on option in grid
        } 
        catch (IOException ex) 
        {
            ex.printStackTrace();
        }
    }
    
    int ItemH = 0;
    int ItemW = 0;
    
    /**
     * Splits the height left between header and footer into ItemsNo slices and adds 3 pixels. For
     * a 240x320 screen with 40-pixel header and footer: ItemH = 240/7 + 3 = 37, ItemW = 240/4 =
     * 60, baseY = 40+30+5 = 75, stepY = 67 and stepX = 90. It also resets the selection to cell 1
     * at column 0, row 0.
     */
    private void calculate()//calculate the item width, height and the starting point from which icon is drawn, (starting point = base XY)
    {
        ItemH = (this.getHeight() - (Footer.getHeight() + Header.getHeight()))/ItemsNo;
        ItemH+=3;
        ItemW = this.getWidth()/4;
        Height=getHeight();
  
        baseY = Header.getHeight()+Space+5;
        baseX = 25;

        stepY = ItemH+Space;
        stepX = ItemW+Space;
        // Four rows of two columns give eight slots for the seven cells, so the last row has one
        // empty slot.
        IconsPerColumn = 4;
        IconsPerRow=2;
        Xpointer = 0;
        Ypointer = 0;
        selectedIndex=1;
    }
    
    /**
     * Widths of exactly 640 or 800 set mode to land (false), and paint then shows only the
     * not-supported box; any other width returns to the normal layout. The geometry from calculate
     * is not recomputed here.
     */
    protected void sizeChanged(int w,int h)
    {
        if(w==640||w==800)
            mode=land;
        else
            mode=Port;
    }
    /**
     * Port and land are the two values mode takes; since mode is a boolean, paint tests it
     * directly, true meaning the normal layout.
     */
    boolean Port=true,land=false;
    boolean mode=Port;
    /**
     * Draws back to front: background, the language's items, the selection frame, then header and
     * footer last, so they cover anything that reaches into them. Height is refreshed here because
     * DrawFooter places the footer from it.
     */
    protected void paint(Graphics g)
    {  
         if(mode)
        {
        Height=getHeight();
        g.setFont(getNoItemsFont());
        
        DrawBG(g);
        if(Language==RSHandler.ARABIC)
             DrawArScreenItems(g);
        else
             DrawEnScreenItems(g);
        
        DrawSelection(g);
        DrawHeader(g);
        DrawFooter(g);
        }
        else
            drawNotSupported(g);
    }
    
     /**
      * Fills a black box over the central half of the width and height and centres a white message
      * on its middle line.
      */
     private void drawNotSupported(Graphics g)
    {
        g.setColor(0,0,0);
        g.fillRect(getWidth()/4,getHeight()/4,getWidth()/2,getHeight()/2);
        g.setColor(255,255,255);
        g.drawString("Not Supported Mode", getWidth()/2,getHeight()/2,Graphics.BASELINE|Graphics.HCENTER);
    }
    
    /**
     * Vertical shift added to the time boxes; no method shown changes it from 0.
     */
    int offsetY = 0;
    /**
     * Mirror of DrawEnScreenItems: each x is taken from the right edge and images and text are
     * anchored RIGHT. In the time rows the j=0 branch draws the hours box at the left position
     * (baseX+stepX+ItemW from the right) and the j=1 branch the minutes box at the right, so the
     * rightmost cell of a time row, column 0 in Arabic, holds the minutes; that is why cells 3 and
     * 5 are minutes in Arabic.
     */
    private void DrawArScreenItems(Graphics g)
    {
        String aler_Status="التنبيه:";
        String aler_Morning="تنبيه أذكار الصباح:";
        String aler_Evening="تنبيه أذكار المساء:";
        String aler_on="تفعيل",aler_off="إيقاف";
        String restore_def="عودة للوضع الإفتراضي";
        
        
        // Every label goes through ArabicUtils.ArabicString and then ArabicUtils.reverseString
        // before drawing; the hh and mm headers and the digit values are drawn as they are.
        aler_Status=ArabicUtils.ArabicString(aler_Status);
        aler_Morning=ArabicUtils.ArabicString(aler_Morning);
        aler_Evening=ArabicUtils.ArabicString(aler_Evening);
        aler_on=ArabicUtils.ArabicString(aler_on);
        aler_off=ArabicUtils.ArabicString(aler_off);
        restore_def=ArabicUtils.ArabicString(restore_def);
        
        aler_Status=ArabicUtils.reverseString(aler_Status);
        aler_Morning=ArabicUtils.reverseString(aler_Morning);
        aler_Evening=ArabicUtils.reverseString(aler_Evening);
        aler_on=ArabicUtils.reverseString(aler_on);
        aler_off=ArabicUtils.reverseString(aler_off);
        restore_def=ArabicUtils.reverseString(restore_def);
        
        // Rows 0 to 2 get a title drawn above the row top, Space or Space+5 pixels up; row 3 has
        // none because its label is drawn beside the check box.
        for( int i = 0; i < IconsPerColumn ; i++ )//draw the item on screen
        {
            //draw the row titles
            g.setColor(0, 0, 0);
            if(i==0)
            {
                g.drawString(aler_Status, getWidth()-baseX/2,baseY+i*stepY-Space, Graphics.RIGHT|Graphics.TOP);
            }
            else if(i==1)
            {
                g.drawString(aler_Morning, getWidth()-baseX/2,baseY+i*stepY-(Space+5), Graphics.RIGHT|Graphics.TOP);
            }
            else if(i==2)
            {
                g.drawString(aler_Evening, getWidth()-baseX/2,baseY+i*stepY-(Space+5), Graphics.RIGHT|Graphics.TOP);  
            }
           
            
             for( int j = 0 ; j < IconsPerRow ; j++ )//draw the item on screen
                {
                    // With startDrawingIndex at 0 this skips only slot 7 (i=3, j=1, since 7 > 6),
                    // so the last row draws a single check box.
                    if (startDrawingIndex+ (j+i*IconsPerRow) <= (ItemsNo-1))
                    {
                        if(i==0)
                        {
                             // The unselected radio is drawn first in both columns, and the
                             // selected image is drawn over it at the same point only in the
                             // column that matches AlarmStatus.
                             g.drawImage(img_Radio, getWidth()-(baseX+5+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                            if(j==0)
                            {
                                if(AlarmStatus==ON)
                                    g.drawImage(img_S_Radio,  getWidth()-(baseX+5+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                                g.drawString(aler_on, getWidth()-(baseX+10+img_Radio.getWidth()+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                                 
                            }
                            else if(j==1)
                            {
                                 if(AlarmStatus==OFF)
                                     g.drawImage(img_S_Radio,  getWidth()-(baseX+5+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                                g.drawString(aler_off, getWidth()-(baseX+10+img_Radio.getWidth()+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                            }
                        }
                        else if(i==1)//drawing the morning reminder
                        {
                            if(j==0)
                            {
                                g.setColor(255,255,255);
                                g.fillRect(getWidth()-(baseX+stepX+ItemW),baseY+i*stepY+offsetY,ItemW,ItemH);//draw body
                                g.setColor(0,0,0);
                                // The header strip's height is the small font's width of "hh", not
                                // a font height; the value below starts at that same offset so it
                                // sits just under the strip.
                                g.fillRect(getWidth()-(baseX+stepX+ItemW),baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("hh", getWidth()-(baseX+stepX+ItemW/3),(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                 // Values are drawn as plain ints, so 5 minutes shows as 5 rather
                                 // than 05.
                                 g.drawString(AM_Hrs+"", getWidth()-(baseX+stepX+ItemW/3),baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                            else
                            {
                                g.setColor(255,255,255);
                                g.fillRect(getWidth()-(baseX+ItemW),baseY+i*stepY+offsetY,ItemW,ItemH-1);//draw body
                                g.setColor(0,0,0);
                                g.fillRect(getWidth()-(baseX+ItemW),baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("mm", getWidth()-(baseX+ItemW/2),(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                g.drawString(AM_Min+"", getWidth()-(baseX+ItemW/2),baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                        else if(i==2)//drawing the evening reminder
                        {
                            if(j==0)
                            {
                                g.setColor(255,255,255);
                                g.fillRect(getWidth()-(baseX+stepX+ItemW),baseY+i*stepY+offsetY,ItemW,ItemH-1);//draw body
                                
                                g.setColor(0,0,0);
                                g.fillRect(getWidth()-(baseX+stepX+ItemW),baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("hh", getWidth()-(baseX+stepX+ItemW/3),(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                g.drawString(PM_Hrs+"", getWidth()-(baseX+stepX+ItemW/3),baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                            else
                            {
                                g.setColor(255,255,255);
                                g.fillRect(getWidth()-(baseX+ItemW),baseY+i*stepY+offsetY,ItemW,ItemH);//draw body
                                g.setColor(0,0,0);
                                g.fillRect(getWidth()-(baseX+ItemW),baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("mm", getWidth()-(baseX+ItemW/2),(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                g.drawString(PM_Min+"", getWidth()-(baseX+ItemW/2),baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                        else if(i==3)//draw the check box for defaults
                        {
                            // Only the check box image changes with isChecked; the restore label
                            // beside it is always drawn.
                            if(isChecked)
                            {
                                 g.drawImage(img_S_CheckBox,getWidth()-(baseX+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                            }
                            else
                            {
                                g.drawImage(img_CheckBox,getWidth()-(baseX+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                            }
                             g.drawString(restore_def, getWidth()-(baseX+5+img_CheckBox.getWidth()+j*stepX),baseY+i*stepY, Graphics.RIGHT|Graphics.TOP);
                        }
                    }
                }
                
        }
    }
    
    /**
     * Left-to-right layout: columns start at baseX and step by stepX, so column 0 of each time row
     * is the hours box and column 1 the minutes box, making cells 3 and 5 hours and cells 4 and 6
     * minutes in English.
     */
    private void DrawEnScreenItems(Graphics g)
    {
        for( int i = 0; i < IconsPerColumn ; i++ )//draw the item on screen
        {
            //draw the row titles
            g.setColor(0, 0, 0);
            if(i==0)
            {
                g.drawString("Alarm:", baseX/2,baseY+i*stepY-Space, Graphics.TOP|Graphics.LEFT);
            }
            else if(i==1)
            {
                g.drawString("Morning Zikr Reminder:", baseX/2,baseY+i*stepY-(Space+5), Graphics.TOP|Graphics.LEFT);
            }
            else if(i==2)
            {
                g.drawString("Evening Zikr Reminder:", baseX/2,baseY+i*stepY-(Space+5), Graphics.TOP|Graphics.LEFT);  
            }
           
            
             for( int j = 0 ; j < IconsPerRow ; j++ )//draw the item on screen
                {
                    if (startDrawingIndex+ (j+i*IconsPerRow) <= (ItemsNo-1))
                    {
                        if(i==0)
                        {
                            // Same overlay as in Arabic: the plain radio always, the selected
                            // image on top only where it matches AlarmStatus.
                            g.drawImage(img_Radio, baseX+10+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                            if(j==0)
                            {
                                if(AlarmStatus==ON)
                                    g.drawImage(img_S_Radio,  baseX+10+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                                g.drawString("ON", baseX+10+img_Radio.getWidth()+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                                 
                            }
                            else if(j==1)
                            {
                                 if(AlarmStatus==OFF)
                                     g.drawImage(img_S_Radio,  baseX+10+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                                 g.drawString("OFF", baseX+10+img_Radio.getWidth()+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                        else if(i==1)//drawing the morning reminder
                        {
                            if(j==0)
                            {
                                g.setColor(255,255,255);
                                g.fillRect(baseX+j*stepX,baseY+i*stepY+offsetY,ItemW,ItemH);//draw body
                                g.setColor(0,0,0);
                                g.fillRect(baseX+j*stepX,baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("hh", baseX+j*stepX+ItemW/3,(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                // The hour value is drawn a third of the way into the box, under
                                // the hh label at the same x.
                                g.drawString(AM_Hrs+"", baseX+j*stepX+ItemW/3,baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                            else
                            {
                                g.setColor(255,255,255);
                                g.fillRect(baseX+j*stepX,baseY+i*stepY+offsetY,ItemW,ItemH-1);//draw body
                                g.setColor(0,0,0);
                                g.fillRect(baseX+j*stepX,baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("mm", baseX+j*stepX+ItemW/2,(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                g.drawString(AM_Min+"", baseX+j*stepX+ItemW/2,baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                        else if(i==2)//drawing the evening reminder
                        {
                            if(j==0)
                            {
                                g.setColor(255,255,255);
                                g.fillRect(baseX+j*stepX,baseY+i*stepY+offsetY,ItemW,ItemH-1);//draw body
                                
                                g.setColor(0,0,0);
                                g.fillRect(baseX+j*stepX,baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("hh", baseX+j*stepX+ItemW/3,(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                g.drawString(PM_Hrs+"", baseX+j*stepX+ItemW/3,baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                            else
                            {
                                g.setColor(255,255,255);
                                g.fillRect(baseX+j*stepX,baseY+i*stepY,ItemW,ItemH);//draw body
                                g.setColor(0,0,0);
                                g.fillRect(baseX+j*stepX,baseY-2+i*stepY+offsetY,ItemW,getheaderFont().stringWidth("hh"));//draw header
                                g.setColor(255,255,255);
                                g.setFont(getheaderFont());
                                g.drawString("mm", baseX+j*stepX+ItemW/2,(baseY-2+i*stepY+offsetY), Graphics.TOP|Graphics.LEFT);
                                g.setColor(0,0,0);
                                g.setFont(getNoItemsFont());
                                g.drawString(PM_Min+"", baseX+j*stepX+ItemW/2,baseY-2+getheaderFont().stringWidth("hh")+i*stepY+offsetY, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                        else if(i==3)//draw the check box for defaults
                        {
                            if(isChecked)
                            {
                                 g.drawImage(img_S_CheckBox,baseX+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                            }
                            else
                            {
                                g.drawImage(img_CheckBox,baseX+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                            }
                             g.drawString("Restore defaults", baseX+5+img_CheckBox.getWidth()+j*stepX,baseY+i*stepY, Graphics.TOP|Graphics.LEFT);
                        }
                    }
                }
                
        }
    }
    
    /**
     * Frames the selected cell with a rectangle sized by its kind: a radio frame radioSelW wide
     * for cells 1 and 2, a frame a few pixels larger than a time box for cells 3 to 6, and a
     * full-width bar for cell 7. Position comes from Xpointer and Ypointer, not selectedIndex, so
     * both must agree.
     */
    private void DrawSelection(Graphics g) 
    {
        // Radio frame width: the medium font's width of a fixed word plus the radio image width
        // plus 10 pixels; the same width is used in both languages.
        int radioSelW=getNoItemsFont().stringWidth("توقيف")+img_Radio.getWidth()+10;
        
        if(Language==RSHandler.ARABIC)//Arabic, rtl
        {
             //draw the selection on the selected item
            if(selectedIndex!=ItemsNo)
            {
                
                //check the row number to draw rect around it
                if(selectedIndex==1||selectedIndex==2)//first buttons
                {
                    // In Arabic the frame's right edge lies at
                    // getWidth()-(baseX+stepX*Xpointer+2), so column 0 frames the rightmost radio.
                    g.drawRect(getWidth()-(baseX+stepX*Xpointer+radioSelW+2),baseY+stepY*Ypointer-4, radioSelW,img_CheckBox.getHeight()+8);//(X,Y,w,h)   
                }
                else//second and third rows
                {
                    g.drawRect(getWidth()-(baseX+stepX*Xpointer+ItemW+2),baseY+stepY*Ypointer-5, ItemW+3,ItemH+1);//(X,Y,w,h)   
                }  
            }
            else //last item, default checkbox
            {
                // Xpointer is 0 on cell 7, so the bar starts at x 0 and spans the whole width.
                g.drawRect(stepX*Xpointer,baseY-5+stepY*Ypointer, getWidth(),img_CheckBox.getHeight()+8);//(X,Y,w,h)   
            }
        }
        else//English, ltr
        {
            g.setColor(0, 0, 0);    
            if(selectedIndex!=ItemsNo)
            {
                //check the row number to draw rect around it
                if(selectedIndex==1||selectedIndex==2)//first buttons
                {
                    // The frame starts 3 pixels left of the radio column and 4 above the row, and
                    // is 8 pixels taller than a check box image.
                    g.drawRect( baseX-3+stepX*Xpointer, baseY+stepY*Ypointer-4, radioSelW,img_CheckBox.getHeight()+8);//(X,Y,w,h)   
        
                }
                else
                {
                    g.drawRect( baseX-3+stepX*Xpointer, baseY+stepY*Ypointer-2, ItemW+3,ItemH+4);//(X,Y,w,h)   
                }  
            }
             else //last item, default checkbox
            {
                g.drawRect(stepX*Xpointer,baseY-5+stepY*Ypointer, getWidth(),img_CheckBox.getHeight()+8);//(X,Y,w,h)   
            }
        }  
    }
   
   
    
    /**
     * Without a background image the screen is filled with a fixed packed RGB colour, and the
     * colour is set back to black for the drawing that follows.
     */
    private void DrawBG(Graphics g)//draw the background screen
    {
        if (BackGround != null) 
        {
            //draw the background image on the screen
            g.drawImage(BackGround, 0, 0, Graphics.TOP|Graphics.LEFT);
        } 
        else 
        {
            //draw background rect with color:R,G,B values
            g.setColor(6929889);
            g.fillRect(0, 0, getWidth(), getHeight());
            //reset the color to black
            g.setColor(0, 0, 0);
        }
    }
    
    /**
     * The footer image is anchored at its top, Height minus its own height, so its bottom lies on
     * the screen's last pixel row.
     */
    private void DrawFooter(Graphics g) 
    {
        if (Footer != null) 
        {
            //draw Footer in the bottom fo the screen
            g.drawImage(Footer, 0, Height - Footer.getHeight(), Graphics.TOP|Graphics.LEFT);
        }
    }
    
    private void DrawHeader(Graphics g) 
    {
        if (Header != null) 
        {
           //draw Head in the top of the screen
            g.drawImage(Header, 0, 0, Graphics.TOP|Graphics.LEFT);
        }
    }
    
    /**
     * Medium system font for labels and time values; getheaderFont gives the small font for the hh
     * and mm strips.
     */
    private Font getNoItemsFont() //returns the font for the items
    {
       return  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }
    
    private Font getheaderFont() //returns the font for the hh/mm headers
    {
       return  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }
    
    /**
     * getGameAction returns 0 for keys with no game action, so a false result means the key is not
     * a direction or FIRE.
     */
    private boolean isValidGameAction(int key) 
    {
        int keycode = this.getGameAction(key);
        if (keycode == 0) return false;
        return true;
    }
    
    /**
     * Linear search: true when key equals any entry of LEFTKEY.
     */
    private boolean isLeftkey(int key) 
    {
        boolean flag = false;
        for (int i = 0; i < LEFTKEY.length; i++) 
        {
            if (key == LEFTKEY[i]) 
            {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns true when key equals any entry of RIGHTKEY.
     */
    private boolean isRightkey(int key) 
    {
        boolean flag = false;
        for (int i = 0; i < LEFTKEY.length; i++) 
        {
            if (key == RIGHTKEY[i]) 
            {
                flag = true;
                break;
            }
        }
        return flag;
    }
    
    /**
     * Every key press, and every tap that pointerReleased turns into a key code, goes through the
     * same handler, which ends with a repaint.
     */
    protected void keyPressed(int keyCode) 
    {

        key_Pressed_Released_handling(keyCode);
    }

    /**
     * The first if-chain takes one branch: digit entry, clear (-8), conversion to a game action,
     * save (left soft key) or back (right soft key). The soft keys are tested only when
     * getGameAction gives 0. The second chain then tests the possibly converted key; digit codes
     * and the negative soft-key codes differ from the game-action constants, so only converted
     * keys move the selection or fire.
     */
    protected void key_Pressed_Released_handling(int key) 
    {
        // Digits are tested before game actions so number keys that also map to directions are
        // still taken as digits.
        if (key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM9) {
            // Digits go only to time cells 3 to 6, and the hours-or-minutes choice depends on the
            // language because the columns are mirrored: cell 4 is hours in Arabic but minutes in
            // English.
            if (selectedIndex == 4 || selectedIndex == 6) {
                if(Language==RSHandler.ARABIC)//Arabic, rtl
                    writeHrs(key);
                else //English, ltr
                    writeMins(key);
                
            } else if (selectedIndex == 3 || selectedIndex == 5) {
                if(Language==RSHandler.ARABIC)//Arabic, rtl
                    writeMins(key);
                else //English, ltr
                    writeHrs(key);
            }
        } else if (key == -8)//clear pressed
        {

            // Drops the last digit of the field chosen by selectedIndex. For example, 45 becomes
            // 4, and a single digit becomes 0. Cells 1, 2 and 7 leave str empty and change
            // nothing. The cells are numbered as in Arabic, where cells 3 and 5 are minutes; in
            // English the two boxes of a row are swapped.
            int cell = selectedIndex;
            if (Language == RSHandler.ENGLISH && cell >= 3 && cell <= 6)
                cell += (cell % 2 == 1) ? 1 : -1;
            String str = "";
            if (cell == 3) {
                str += AM_Min;

            } else if (cell == 4) {
                str += AM_Hrs;

            } else if (cell == 5) {
                str += PM_Min;

            } else if (cell == 6) {
                str += PM_Hrs;
            }

            if (str.length() != 0) {
                str = str.substring(0, str.length() - 1);
            }
            // Typing goes on from the digits left.
            Curr_Digits = str;

            if (str.length() != 0) {
                if (cell == 3) {
                    AM_Min = Integer.parseInt(str);
                } else if (cell == 4) {
                    AM_Hrs = Integer.parseInt(str);
                } else if (cell == 5) {
                    PM_Min = Integer.parseInt(str);
                } else if (cell == 6) {
                    PM_Hrs = Integer.parseInt(str);
                }
            } else {
                if (cell == 3) {
                    AM_Min = 0;
                } else if (cell == 4) {
                    AM_Hrs = 0;
                } else if (cell == 5) {
                    PM_Min = 0;
                } else if (cell == 6) {
                    PM_Hrs = 0;
                }
            }


        } else if (this.isValidGameAction(key))//not a digit, get the game action
        {
            // Replacing key with its game action lets the direction and FIRE checks below match
            // it.
            key = this.getGameAction(key);
        } else if (isLeftkey(key))//left soft key: save
        {
            // The status is written at once, before the time check below, so it is kept even when
            // the times are refused.
            RS.setAlarmStatus(AlarmStatus);
            Calendar c=Calendar.getInstance();
            // Only hour, minute and second change; the rest of the stored Date stays, so the
            // comparison below is between full millisecond timestamps.
            c.setTime(MorningAlarm);
            c.set(Calendar.HOUR_OF_DAY, AM_Hrs);
            c.set(Calendar.MINUTE, AM_Min);
            c.set(Calendar.SECOND, 0);
            
            MorningAlarm.setTime((c.getTime().getTime()));
            
            
            c=Calendar.getInstance();
            c.setTime(NightAlarm);
            c.setTimeZone(TimeZone.getDefault());
            c.set(Calendar.HOUR_OF_DAY, PM_Hrs);
            c.set(Calendar.MINUTE, PM_Min);
            c.set(Calendar.SECOND, 0);
            
            NightAlarm.setTime(c.getTime().getTime());
            
            // Morning must be strictly earlier than evening: on the same day 07:30 against 19:00
            // passes, while equal times or a later morning raise the warning.
            if(MorningAlarm.getTime()>=NightAlarm.getTime())
            {
                 Alert A;
                if(Language==RSHandler.ARABIC)
                A = new Alert(ArabicUtils.ArabicString("تنبيه"),//title
                                                ArabicUtils.ArabicString(".وقت تنبيه أذكار المساء.يرجى إعادة الإدخال\nوقت تنبيه أذكار الصباح يتجاوز أو يساوي "                                        
                                                ), null,AlertType.WARNING);
                else
                  A = new Alert("Warning",//title
                                                ("The reminder time of morning Zikr exceeds or\n equals the reminder time of evening zikr,"
                                                + "\n please input it again."), null,AlertType.WARNING);
                        
                // The warning stays 5000 ms, then the display returns to this canvas with the
                // entered values kept so they can be corrected.
                A.setTimeout(5000);
                mid.getDisplay().setCurrent(A, this);
                
                
            }
            else
            {
                // Only a valid pair is stored; initAlarm runs after both times are written, then
                // the previous screen is shown.
                RS.setNightAlarm(NightAlarm);
                RS.setMorningAlarm(MorningAlarm);
                RS.initAlarm();
                
                 mid.getDisplay().setCurrent(backScreen);
            }
            
           
        } else if (isRightkey(key))//right soft key: back
        {
            // Back writes nothing to RSHandler, but a restoreDefaults already made by FirePressed
            // has already been applied.
            mid.getDisplay().setCurrent(backScreen);
        }
        // Left and right are swapped in Arabic because columns run right-to-left.
        if (key == Canvas.LEFT)//left pressed
        {
            // Moving clears Curr_Digits so digits typed in the next cell start a new number
            // instead of extending the old one.
            Curr_Digits = "";
            if (Language == RSHandler.ENGLISH)//en
            {
                leftPressed();
            } else {
                rightPressed();//ar
            }

        } else if (key == Canvas.RIGHT)//right pressed
        {
            Curr_Digits = "";
            if (Language == RSHandler.ENGLISH) {
                rightPressed();
            } else {
                leftPressed();
            }
        } else if (key == Canvas.UP)//up pressed
        {
            Curr_Digits = "";
            upPressed();
        } else if (key == Canvas.DOWN)//down pressed
        {
            Curr_Digits = "";
            downPressed();
        } else if (key == Canvas.FIRE)//fire pressed
        {
            // FIRE leaves Curr_Digits alone, so firing on a time cell does not break an entry in
            // progress.
            FirePressed();
        }
        // Repaints after every key, including keys that changed nothing.
        repaint();
    }
    
    /**
     * Digits typed so far into the selected time cell, at most two; writeHrs and writeMins extend
     * or restart it, the clear key trims it, and navigation or a tap on another cell empties it.
     */
    String Curr_Digits = "";
    int old_sel;
    /**
     * Builds an hour of at most two digits in Curr_Digits and writes it to the field the current
     * cell maps to.
     */
    private void writeHrs(int key) 
    {
        //get the hr/min
        int entered_DGT = (key - Canvas.KEY_NUM0);
        
        // A first digit is taken as it is, so any of 0 to 9 is a valid one-digit hour.
        if (Curr_Digits.length() == 0) 
        {
            Curr_Digits += "" + entered_DGT;
        } else if (Curr_Digits.length() == 1) {
            // A second digit is kept only after "1", or after "2" when it is 0-3. So 2 then 3
            // gives 23, 2 then 7 gives 7, and 0 then 5 gives 5. The largest value is 23.
            if (entered_DGT <= 3 && Curr_Digits.startsWith("2")) 
            {
                Curr_Digits += "" +  entered_DGT;
            } 
            else if (Curr_Digits.startsWith("1")) 
            {
                Curr_Digits += entered_DGT;
            } 
            else 
            {
                Curr_Digits = "" + entered_DGT;
            }
        } else if (Curr_Digits.length() == 2)//it can't exceed 2 digits,default
        {
            // A third digit starts over: after 23, pressing 4 gives 4.
            Curr_Digits = "" + entered_DGT;
        }

             
        // The parsed value goes to the hour field of the cell's row: cells 4 and 6 in Arabic, 3
        // and 5 in English; any other cell leaves the fields unchanged.
        if(Language==RSHandler.ARABIC)//Arabic, rtl
        {
            if (selectedIndex == 4) 
            {
                AM_Hrs=Integer.parseInt(Curr_Digits);
            }
            else if (selectedIndex == 6) 
            {
                PM_Hrs=Integer.parseInt(Curr_Digits);
            }
        }
        else //English, ltr
        {
            if (selectedIndex == 3) 
            {
                AM_Hrs=Integer.parseInt(Curr_Digits);
            }
            else if (selectedIndex == 5) 
            {
                PM_Hrs=Integer.parseInt(Curr_Digits);
            }
        }
        
    }
    
    /**
     * Same scheme for minutes: a first digit of 0 to 5 takes any second digit, so 4 then 5 gives
     * 45; a first digit of 6 to 9 is replaced by the next digit, so 7 then 2 gives 2. Values stay
     * within 0 to 59, and a third digit starts over.
     */
    private void writeMins(int key) 
    {
        //get the hr/min
        int entered_DGT = (key - Canvas.KEY_NUM0);
        
        if (Curr_Digits.length() == 0) 
        {
            Curr_Digits += "" + entered_DGT;
        } else if (Curr_Digits.length() == 1) 
        {
            if (Curr_Digits.startsWith("5") && entered_DGT <= 9) 
            {
                Curr_Digits += "" + entered_DGT;
            } 
            else if (Integer.parseInt(""+Curr_Digits.charAt(0)) < 5) 
            {
                Curr_Digits += entered_DGT;
            } 
            else 
            {
                Curr_Digits = "" + entered_DGT;
            }
        } else if (Curr_Digits.length() == 2)//it can't exceed 2 digits,default
        {
            Curr_Digits = "" + entered_DGT;
        }

        
        // Minutes go to cells 3 and 5 in Arabic and to cells 4 and 6 in English, matching the
        // mirrored columns.
        if(Language==RSHandler.ARABIC)//RL
        {
             if (selectedIndex == 3) 
            {
                AM_Min=Integer.parseInt(Curr_Digits);
            }
            else if (selectedIndex == 5) 
            {
                PM_Min=Integer.parseInt(Curr_Digits);
            }
        }
        else if(Language==RSHandler.ENGLISH)//LR
        {
            if (selectedIndex == 4) 
            {
                AM_Min=Integer.parseInt(Curr_Digits);
            }
            else if (selectedIndex == 6) 
            {
                PM_Min=Integer.parseInt(Curr_Digits);
            }
        }
        
    }
    
    
    /**
     * Cells 1 and 2 set AlarmStatus, which reaches RSHandler only on save. Cell 7 toggles the
     * check box: checking it restores the defaults in RSHandler at once and reloads the screen's
     * fields, while unchecking only clears the box. FIRE on cells 3 to 6 changes nothing.
     */
    private void FirePressed() //calling the option 
    {
       if (selectedIndex==1)//on
       {
           AlarmStatus=ON;
       }
       else if(selectedIndex==2)//off
       {
           AlarmStatus=OFF;
       }
       else if(selectedIndex==ItemsNo&&isChecked)//restore default, checked already
       {
           isChecked=false;
       }
       else if(selectedIndex==ItemsNo&&!isChecked)//restore default
       {
           isChecked=true;
           
           RS.restoreDefaults();
           getLastSetting();
           repaint();
           
       }
    }
    
    /**
     * From column 0 of a later row it wraps to the last column of the row above: from cell 3
     * (column 0, row 1) it goes to cell 2 (column 1, row 0). On cell 1 it does nothing.
     */
    private void leftPressed() 
    {
        if (selectedIndex == 1) //first element
        {
            return;
        }
       
        else if (selectedIndex > IconsPerRow && Xpointer == 0)//move to the last column of the previous row
        {
            Xpointer = IconsPerRow-1;
            if(Ypointer>0)
                Ypointer--;
        } 
        else 
        {
            Xpointer--;
        }
        selectedIndex--;
        
    }

    /**
     * Even cells end a row, so moving right from them wraps to column 0 of the next row: 2 to 3, 4
     * to 5, 6 to 7. On cell 7 it does nothing.
     */
    private void rightPressed() 
    {
        if (selectedIndex == ItemsNo)//last element
        {
            return;
        
        } 
        else if (selectedIndex > 1&&selectedIndex%IconsPerRow==0) //2,4,6,8,..etc
        {
            Xpointer = 0;
            if(Ypointer<IconsPerColumn-1)
                Ypointer++;
        } 
        else 
        {
            Xpointer++;
        }
        selectedIndex++;
        
    }
    
     /**
      * Moves one row up by subtracting IconsPerRow and keeps the column; cells 1 and 2 are on the
      * top row and stay put. From cell 7 it goes to cell 5.
      */
     private void upPressed() 
     {
        if(selectedIndex<=IconsPerRow)
            return;

         
        if(Ypointer>0)
        Ypointer--;
        selectedIndex-=IconsPerRow;
       
    }
     
     /**
      * With seven cells and two per row the first branch is taken only from cell 6, whose row is
      * followed by the one-cell row: it goes to 7 and resets the column to 0. From 7 the sum
      * exceeds ItemsNo and nothing happens; otherwise it moves one row down, e.g. 4 to 6.
      */
     private void downPressed() 
     {
         
        if((ItemsNo-selectedIndex)<IconsPerRow&&(ItemsNo-selectedIndex)>0)//the item at which it's new row and items left are less than icons per row and not the last item
        {
            Ypointer++;
            if(selectedIndex%IconsPerRow!=0)
               selectedIndex+=(selectedIndex%IconsPerRow);
            else//last item in its row
            {
                selectedIndex++;
                Xpointer=0;
                
            }
        }
        else if(selectedIndex+IconsPerRow>ItemsNo)
            return;
        else
        {
            if(Ypointer<IconsPerColumn-1)
                Ypointer++;
            
            selectedIndex+=IconsPerRow;
        }
        
    }
     
      /**
       * A tap in the footer band within the left third of the footer image's width counts as the
       * left soft key.
       */
      private boolean isPLeftkey(int x,int y) 
      {
        if ((x<= Footer.getWidth()/3)&&(y>getHeight()-Footer.getHeight())) 
        {
            return true;
        }
        return false;
    }

    /**
     * A tap in the footer band within the right third, measured from the screen's right edge,
     * counts as the right soft key.
     */
    private boolean isPRightkey(int x,int y) 
    {
        if ((x>= getWidth()-Footer.getWidth()/3)&&(y>getHeight()-Footer.getHeight())) 
        {
            return true;
        }
        return false;
    }
    /**
     * Bounding box of the grid: from below the header down IconsPerColumn row steps, and
     * IconsPerRow column steps measured from baseX at the left in English or from the right edge
     * in Arabic; all bounds are exclusive.
     */
    private boolean isPSelected(int x,int y)
    {
        if(Language==RSHandler.ENGLISH)//LR
        {
            if(((y>Header.getHeight())&&(y<(Header.getHeight()+(IconsPerColumn*stepY))))&&((x>baseX)&&x<(baseX+(IconsPerRow*stepX))))
               return true;
           else
              return false; 
            
        }
        else
        {
            if(((y>Header.getHeight())&&(y<(Header.getHeight()+(IconsPerColumn*stepY))))&&((x<getWidth()-baseX)&&(x>getWidth()-(baseX+(IconsPerRow*stepX)))))
                     return true;
           else
              return false; 
            
        }
    }
    /**
     * Taps on the footer's outer thirds are turned into soft-key codes and sent through
     * keyPressed, so they save or go back as the keys do. Other taps inside the grid set row and
     * column from the tap position and derive selectedIndex from them.
     */
    protected void pointerReleased(int x, int y) 
    {
        if (isPLeftkey(x,y)) {
            keyPressed(-6);
        } else if(isPRightkey(x,y)){
            keyPressed(-7);
        }
        else
        {   
            //get the selected index from x,y of pointer   
            if (isPSelected(x,y)) 
            {
                if ((selectedIndex>0)&&(selectedIndex <=ItemsNo)) 
                {
                    old = selectedIndex;
                    int oldX=Xpointer;
                    
                    if(Language==RSHandler.ARABIC)//rtl
                    {
                        // Integer division picks the row: with baseY 75 and stepY 67, a tap at y =
                        // 160 gives (160-75)/67 = 1, the morning row.
                        Ypointer = (y-baseY)/stepY;
                        // The Arabic column counts from the right edge without subtracting baseX.
                        Xpointer = (getWidth()-x)/stepX;
                    }
                    else//ltr
                    {
                        Ypointer = (y-baseY)/stepY;
                        Xpointer = (x-baseX)/stepX;
                    }
            
                    // Example: row 2, column 1 gives cell 1 + 2*2 + 1 = 6, the second evening box.
                    selectedIndex = 1+(Ypointer*IconsPerRow+Xpointer);
                    
                    if(selectedIndex>ItemsNo)
                    {
                        // A tap in the empty slot of the last row becomes cell 7 at column 0.
                        selectedIndex = ItemsNo;
                        Xpointer = 0;
                    }
                    else if(Xpointer>=IconsPerRow)
                    { 
                        Xpointer=oldX; //outside the columns, keep the previous column
                        selectedIndex=1+(Ypointer*IconsPerRow+Xpointer);
                        if(old!=selectedIndex)
                            Curr_Digits = "";
                        return;
                    }
                    repaint();
                    // The FIRE key code is sent so the tap goes through the same key handling as
                    // the keypad. A tap on another cell starts a new digit entry, as the arrows do.
                    if(old==selectedIndex)
                        keyPressed(getKeyCode(Canvas.FIRE));
                    else
                        Curr_Digits = "";
                }
                else
                {
                    return;
                }
            } 
        }
        // Reached after footer taps and taps outside the grid, so the screen is redrawn in those
        // cases too.
        this.repaint();
        
    }       
}

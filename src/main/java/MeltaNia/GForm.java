/*
 * A full-screen canvas that shows a long text as wrapped lines between header and footer images.
 * It can also load the text page by page from resource files, or show a five-line about screen.
 * setFullString clears the text and re-wraps it through initString, and paint then draws
 * NumberOfLines rows starting at CurrentLine. Key presses and touches are first passed to the
 * GListener, then move CurrentLine or pgCounter. A page change reloads the text through
 * readTextFile. Right-to-left lines are shaped and reversed through ArabicUtils before drawing,
 * and content is drawn only while mode is portrait.
 */
package MeltaNia;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Dialog Class
 * - Inherits Canvas
 */
public class GForm extends Canvas {

    /**
     * Cached screen width; init and paint both refresh it, and initString derives the wrap width
     * from it.
     */
    int Width = 0;
    /**
     * Pixel width given to LineEnumeration; initString overwrites it with Width minus 40 for
     * Arabic text or Width minus 15 otherwise.
     */
    int lineWidth=0;
    /**
     * Vertical step between drawn rows, set by init to the font height plus 7.
     */
    int lineHeight=0;
    int Height = 0;
    /**
     * Language code; 0 selects the Arabic about text and reverses the about lines when drawing.
     */
    int lang;
    /**
     * ABOUT is set by aboutContent and cleared by any non-null setFullString; SCROLL is recomputed
     * by initString and gates the scroll arrows and touch zones.
     */
    boolean ABOUT = false, SCROLL = false;
    /**
     * The five about-screen lines, filled by aboutContent and drawn in order by drawAbout.
     */
    String des[] = new String[5];

    Image BackGround = null;
    public Image getBackGround() {
        return BackGround;
    }

    public void setBackGround(Image BackGround) {
        this.BackGround = BackGround;
    }

    public int getCurrentLine() {
        return CurrentLine;
    }

    public void setCurrentLine(int CurrentLine) {
        this.CurrentLine = CurrentLine;
    }
    /**
     * Header's height is used as the top edge of the text background, so it must be set whenever
     * TXTBG is set.
     */
    Image Header = null,Footer=null;
    Image TXTBG = null;
    boolean ArabicContent=false;

    Image img_upArrow=null,img_LeftArrow=null,img_RightArrow=null,img_downArrow=null;
    private int WrappingRight =2;
    /**
     * Version and build parts, split from the string given to aboutContent.
     */
    String stVer,stBuild;
    /**
     * Prefix of the paged resources; readTextFile appends "-", the page number and ".txt", so
     * "/help" on page 2 opens "/help-2.txt".
     */
    String filePath="";
    String FullString = null;
    String[] MyStringWrabbed = null;
    /**
     * Index of the first visible wrapped line; scrolling keeps it between 0 and the line count
     * minus NumberOfLines.
     */
    private int CurrentLine = -1;
    /**
     * How many rows fit on screen; init computes it from the height.
     */
    private int NumberOfLines = -1;
    /**
     * Total page count; 0 means no paging, which hides the page label and arrows and disables
     * LEFT/RIGHT.
     */
    private int NumberOfPg=0;
    /**
     * One-based current page; readTextFile uses it in the resource name.
     */
    private int pgCounter=1;
    public Image getFooter() {
        return Footer;
    }

    public void setFooter(Image Footer) {
        this.Footer = Footer;
    }
    /**
     * Only a count of 0 resets pgCounter to 1; any other count keeps the current page.
     */
    public void setNumberOfPgs(int N)
    {
        NumberOfPg=N;
        if(NumberOfPg==0)
            pgCounter=1;
        repaint();
    }
    public void setFilePath(String str)
    {
        filePath=str;
    }

    public void setScrollArrows(Image up,Image down,Image Left,Image Right)
    {
        img_downArrow=down;
        img_upArrow=up;
        img_LeftArrow=Left;
        img_RightArrow=Right;
    }
    /**
     * Text direction: 0 is right-to-left and 1 is left-to-right. It starts from the language, but
     * DrawImageTXT resets it on every paint from the first wrapped line.
     */
    private int Direction = 0;

    public String getFullString() {
        return FullString;
    }

    /**
     * A non-null text leaves about mode, while null keeps the about screen. removeString resets
     * CurrentLine to 0 before the new text is wrapped, so a new page always starts at its top.
     */
    public void setFullString(String FullStr) {
        if (FullStr != null) {
            ABOUT = false;
        }
        removeString();
        FullString = FullStr;
        initString();
    }
    /**
     * Packed RGB fill colour used by FillDialog.
     */
    int iColor = 15658734;

    /**
     * Draws a black outline and fills one pixel inside it, 32 px from the top with 64 px of
     * vertical margin. On a 320 px screen the outline is 256 px tall. The caller's colour is
     * restored afterwards.
     */
    private void FillDialog(Graphics g) {
        int prev = g.getColor();
        g.setColor(0, 0, 0);
        g.drawRect(5, 32, getWidth() - 15, getHeight() - 27 - 27 - 10);
        g.setColor(iColor);
        g.fillRect(6, 33, getWidth() - 16, getHeight() - 27 - 27 - 11 );
        g.setColor(prev);
    }

    // Swaps opening and closing brackets so they render mirrored in right-to-left text
    private String fixBrackets(String inStr) {
        // The swap through a temporary '^' runs only when a '>' is present, so text holding only
        // '<' is left unchanged.
        int brIndex = inStr.indexOf('>');
        if (brIndex != -1) {
            inStr = inStr.replace('<', '^');
            inStr = inStr.replace('>', '<');
            inStr = inStr.replace('^', '>');
        }

        inStr =fixcircleBrackets(inStr);
        inStr =fixcurleBrackets(inStr);

        return inStr;
    }

    private String fixcircleBrackets(String inStr) {
        // Like the angle brackets, the swap happens only when a closing parenthesis exists.
        int brIndex = inStr.indexOf(')');
        if (brIndex == -1)
            return inStr;
        inStr = inStr.replace('(', '^');
        inStr = inStr.replace(')', '(');
        inStr = inStr.replace('^', ')');
        return inStr;

    }

    private String fixcurleBrackets(String inStr) {
        // Curly braces are swapped only when a closing brace exists.
        int brIndex = inStr.indexOf('}');
        if (brIndex == -1)
            return inStr;
        inStr = inStr.replace('{', '^');
        inStr = inStr.replace('}', '{');
        inStr = inStr.replace('^', '}');
        return inStr;
    }

    /**
     * Wraps FullString into MyStringWrabbed and returns false when there is no text. Width and
     * NumberOfLines must already be set by init.
     */
    private boolean initString() {
        if (FullString == null) {
            return false;
        }
        Vector Lines = new Vector();
        // Arabic text wraps 40 px narrower than Width, other text 15 px narrower. Only Arabic text
        // has its brackets swapped; the swapped text replaces FullString, so running this twice on
        // the same text would swap the brackets back.
        if (checkArabic(FullString)) {
            FullString = fixBrackets(FullString);
            lineWidth = Width - 40;
        } else {
            lineWidth = Width - 15;
        }
        // LineEnumeration breaks the text by pixel width using the same font that paint draws
        // with.
        LineEnumeration e = new LineEnumeration(getsmallFont(), FullString, lineWidth);
        while (e.hasMoreElements()) {
            Lines.addElement(e.nextElement());
        }
        MyStringWrabbed = new String[Lines.size()];

        for (int i = 0; i < Lines.size(); i++) {
            String Str = (String) Lines.elementAt(i);
            // Carriage returns left inside a line become spaces, so they do not draw as glyphs.
            Str = Str.replace('\r', ' ');
            MyStringWrabbed[i] = Str;
        }
        // Scrolling turns on once the line count exceeds the visible rows. With 8 visible rows, 9
        // lines give 8 >= 8 and enable it, while 8 lines give 7 >= 8 and leave it off.
        if (MyStringWrabbed.length - 1 >= NumberOfLines)
        {
            SCROLL = true;
        } else {
            SCROLL = false;
        }
        return true;
    }

    /**
     * Copies the text, replacing each shadda that is followed by one of five harakat with a single
     * combined code point and skipping the harakat. A shadda at the end or before any other
     * character is kept as is.
     */
    private String switchDoubleDiacritics(String arTXT) {
        char[] arChar = arTXT.toCharArray();
        String strOut = "";

        for (int i = 0; i < arChar.length; i++) {
            if (arChar[i] == 0x0651) {   // Normal Shadda detected

                if (i + 1 < arChar.length) {
                    switch (arChar[i + 1]) {
                        case 0x064C:                // Dammatan state
                            arChar[i] = 0xFC5E;
                            strOut += arChar[i];
                            i++;
                            break;

                        case 0x064D:                // Kasratan state
                            arChar[i] = 0xFC5F;
                            strOut += arChar[i];
                            i++;
                            break;

                        case 0x064E:                // Fatha state
                            arChar[i] = 0xFC60;
                            strOut += arChar[i];
                            i++;
                            break;

                        case 0x064F:                // Damma state
                            arChar[i] = 0xFC61;
                            strOut += arChar[i];
                            i++;
                            break;

                        case 0x0650:                // Kasra state
                            arChar[i] = 0xFC62;
                            strOut += arChar[i];
                            i++;
                            break;
                        default:
                            strOut += arChar[i];
                            break;
                    }
                } else {
                    strOut += arChar[i];
                }
            } else {
                strOut += arChar[i];
            }
        }
        return strOut;
    }

    public Image getHeader() {
        return Header;
    }

    public void setHeader(Image Header) {
        this.Header = Header;
    }

    public Image getTXTBG() {
        return TXTBG;
    }

    public void setTXTBG(Image TXTBG) {
        this.TXTBG = TXTBG;
    }

    /**
     * Creates an empty form: Language sets both Direction and lang, init sizes the layout, and
     * text comes later through setFullString.
     */
    public GForm(int Language) throws Exception {
        super();
        setFullScreenMode(true);
        this.BackGround = null;
        this.Header = null;
        this.Footer = null;
        this.TXTBG = null;
        this.FullString = null;
        this.Direction = Language;
        this.lang = Language;
        init();
    }

    /**
     * init must run before initString, because wrapping needs Width and NumberOfLines.
     */
    public GForm(int Language, Image BackGround, Image Header,Image Footer, Image TxtBG, String FullString) throws Exception {
        super();
        setFullScreenMode(true);
        this.Direction = Language;
        this.lang=Language;
        this.BackGround = BackGround;
        this.Header = Header;
        this.Footer = Footer;
        this.TXTBG = TxtBG;
        this.FullString = FullString;
        init();
        initString();
    }

    /**
     * Clears the text, returns to the first line and repaints; it always returns true.
     */
    public boolean removeString() {
        FullString = null;
        MyStringWrabbed = null;
        CurrentLine = 0;
        repaint();
        return true;
    }

    public void setGListener(GListener gListener) {
        this.gListener = gListener;
    }
    private GListener gListener;




    /**
     * getGameAction returns 0 for keys with no game action, such as soft keys, so their raw codes
     * are passed on unchanged.
     */
    private boolean isValidGameAction(int key) {
        int keycode = getGameAction(key);
        if (keycode == 0) {
            return false;
        }
        return true;
    }
    /**
     * True in the footer band for the rightmost quarter of the footer's width, measured from the
     * screen's right edge. With a 240 px footer, that is x >= 180 on a 240 px screen.
     */
    private boolean isPRightkey(int x, int y) {
        if(x>=getWidth()-Footer.getWidth()/4 && y>getHeight()-Footer.getHeight()) {
            return true;
        }
        return false;
    }
    private boolean isRightArrow(int x, int y) {
        // This zone overlaps the soft-key zone; pointerPressed tests the soft key first, so only
        // the part between the half and the quarter reaches this test.
        if(x>=getWidth()-Footer.getWidth()/2 && y>getHeight()-Footer.getHeight()) {
            return true;
        }
        return false;
    }

    private boolean isLeftArrow(int x, int y) {
        // Covers the second quarter of the footer from the left; the first quarter is left to the
        // paged scroll zones.
        if(x<=Footer.getWidth()/2 && x>Footer.getWidth()/4 && y>getHeight()-Footer.getHeight()) {
            return true;
        }
        return false;
    }
    /**
     * Touches become key presses, so they take the same path as keys. The order sets priority:
     * soft key (raw code -7), then scroll zones only while SCROLL, then page arrows only when
     * paging.
     */
    protected void pointerPressed(int x, int y) {
        if(isPRightkey(x, y)) {
            keyPressed(-7);
        } else if(SCROLL && isScrollDown(x, y)) {
            keyPressed(getKeyCode(DOWN));
        } else if(SCROLL && isScrollUp(x, y)) {
            keyPressed(getKeyCode(UP));
        } else if(NumberOfPg>0 && isLeftArrow(x, y)) {
            keyPressed(getKeyCode(LEFT));
        } else if(NumberOfPg>0 && isRightArrow(x,y)) {
            keyPressed(getKeyCode(RIGHT));
        }

    }

    /**
     * The lower scroll zone starts 10 px above the footer's midline. With a 320 px screen and a 40
     * px footer, y >= 290. It sits in the middle third of the footer, or in its left quarter when
     * paging.
     */
    private boolean isScrollDown(int x, int y) {
        if(NumberOfPg==0)
        {
            if (x < Footer.getWidth() - Footer.getWidth() / 3 && x > Footer.getWidth() / 3 && y >= getHeight() - Footer.getHeight() / 2 - 10) {
                return true;
            }

        }
        else {
            if (x < Footer.getWidth()/4  && y >= getHeight() - Footer.getHeight() / 2 - 10) {
                return true;
            }
        }

        return false;
    }

        /**
         * The band just above the down zone: from the footer top up to, but not including, the
         * down zone. In the example above, 280 <= y < 290.
         */
        private boolean isScrollUp(int x, int y) {

            if(NumberOfPg==0)
            {
                if (x < Footer.getWidth() - Footer.getWidth() / 3 && x > Footer.getWidth() / 3 && y >= getHeight() - Footer.getHeight() && y < getHeight() - Footer.getHeight() / 2 - 10) {
                    return true;
                }
            }
            else {
                if (x < Footer.getWidth()/4 && y >= getHeight() - Footer.getHeight() && y < getHeight() - Footer.getHeight() / 2 - 10) {
                    return true;
                }
            }

            return false;
        }


        /**
         * The listener is told about every key before any scrolling, so gListener must be set
         * before input arrives. LEFT moves to the next page and RIGHT to the previous one, and
         * both act only when paging.
         */
        protected void keyPressed(int key) {
            if(isValidGameAction(key)) {
                key = getGameAction(key);
            }
            gListener.GFKeyPressed(key);
            if (key == Canvas.DOWN) {
                DownPressed();
                repaint();
            } else if (key == Canvas.UP) {
                UpPressed();
                repaint();
            }
            else if(NumberOfPg>0) {
                if (key == Canvas.RIGHT) {
                    RightPressed();
                    repaint();
                }else if (key == Canvas.LEFT) {
                    LeftPressed();
                    repaint();
                }
            }
        }
        boolean firstTime = true;
        /**
         * Widths of 640 or 800 count as landscape, where paint shows only a notice; any other
         * width is portrait.
         */
        protected void sizeChanged(int w, int h) {
            if(w==640 || w==800)
            {
                mode=land;
            }
            else
                mode=Port;
        }
        /**
         * mode takes one of these two values; true means portrait.
         */
        boolean Port=true;
        boolean land=false;
        boolean mode=Port;

        /**
         * The first paint runs init again, so sizes come from the real full-screen canvas; this
         * also resets CurrentLine to 0. Arrows: at the top only down is drawn, once the last rows
         * are visible only up, and in between both. With 25 lines and 10 rows, CurrentLine 15
         * gives 25 - 15 <= 10, so only up is drawn.
         */
        protected void paint(Graphics g) {
            if(mode)
            {
                if (firstTime) {
                    init();
                    firstTime = false;
                }

                Font newFont = getsmallFont();
                Height = getHeight();
                Width = getWidth();
                g.setFont(newFont);
                CleanBG(g);
                DrawBG(g);
                DrawHeader(g);
                if (ABOUT) {
                    if (this.TXTBG != null) {
                        g.drawImage(this.TXTBG, (getWidth() - this.TXTBG.getWidth()) / 2, Header.getHeight(), Graphics.TOP | Graphics.LEFT);
                    }

                    drawAbout(g);
                    DrawFooter(g);

                } else {
                    DrawTXT(g);
                    DrawFooter(g);
                    if(SCROLL)
                    {
                        if(CurrentLine==0)
                        {
                            DrawDownArrow(g);
                        }else if (MyStringWrabbed.length-CurrentLine<=NumberOfLines)
                        {
                            DrawUpArrow(g);
                        }else
                        {
                            DrawDownArrow(g);
                            DrawUpArrow(g);

                        }
                    }
                }
            }
            else
            {
                drawNotSupported(g);
            }
        }
        /**
         * A black box covering the middle quarter of the screen, with white centred text.
         */
        private void drawNotSupported(Graphics g) {
            g.setColor(0,0,0);
            g.fillRect(getWidth()/4,getHeight()/4,getWidth()/2,getHeight()/2);
            g.setColor(255,255,255);
            g.drawString("Not Supported Mode", getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.BASELINE);
        }

        private void DrawUpArrow(Graphics g) {
            // The up arrow sits one arrow height above the down arrow: centred at Width/2 without
            // paging, otherwise just left of Width/4, over the paged scroll zones.
            if(img_upArrow!=null && Footer!=null)
            {
                if(NumberOfPg==0)
                    g.drawImage(img_upArrow, Width/2, (Height-img_downArrow.getHeight()*2), Graphics.TOP | Graphics.LEFT);
                else
                    g.drawImage(img_upArrow, Width/4-img_downArrow.getWidth(), (Height-img_downArrow.getHeight()*2), Graphics.TOP | Graphics.LEFT);
            }
        }

        private void DrawDownArrow(Graphics g) {
            if(img_downArrow!=null)
            {
                // Aligned to the bottom screen edge, using the same x rule as the up arrow.
                if(NumberOfPg==0)
                    g.drawImage(img_downArrow, Width/2, (Height-img_downArrow.getHeight()), Graphics.TOP | Graphics.LEFT);
                else
                    g.drawImage(img_downArrow, Width/4-img_downArrow.getWidth(), (Height-img_downArrow.getHeight()), Graphics.TOP | Graphics.LEFT);
            }
        }
        /**
         * Fills the whole screen with a fixed blue before the background image, so uncovered areas
         * show that colour; it leaves the colour black.
         */
        private void CleanBG(Graphics g) {
            g.setColor(0x69BDE1);
            g.fillRect(0, 0, Width, Height);
            g.setColor(0, 0, 0);
        }

        /**
         * Stops once the last rows are already visible. With 25 lines and 10 rows, CurrentLine
         * never passes 15; the second check also keeps it inside the array.
         */
        private void DownPressed() {
            if (MyStringWrabbed == null) {
                return;
            }
            if(MyStringWrabbed.length-CurrentLine<=NumberOfLines)
                return;
            if (CurrentLine < MyStringWrabbed.length - 1) {
                CurrentLine++;
            }
        }

        /**
         * Never scrolls above the first line.
         */
        private void UpPressed() {
            if (CurrentLine > 0) {
                CurrentLine--;
            }
        }

        /**
         * Moves to the next page and reloads it; setFullString re-wraps the text and returns to
         * its top.
         */
        private void LeftPressed()
        {
            if(pgCounter<NumberOfPg)
            {
                pgCounter++;
                setFullString(readTextFile());

            }
        }

        /**
         * Moves to the previous page, stopping at page 1.
         */
        private void RightPressed()
        {
            if (pgCounter>1)
            {
                pgCounter--;
                setFullString(readTextFile());
            }
        }


        private void DrawBG(Graphics g) {
            if (BackGround != null) {
                g.drawImage(BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
        }

        /**
         * The page label reads total, then current (page 2 of 5 shows "5 - 2"), centred on the
         * footer. Page 1 shows only the left (next) arrow, the last page only the right (previous)
         * arrow, and middle pages show both.
         */
        private void DrawFooter(Graphics g)
        {
            if(Footer!=null)
            {
                g.drawImage(Footer, 0, Height-Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
                if(NumberOfPg>0)
                {
                    g.setColor(255, 255, 255);
                    String str = NumberOfPg + " - " + pgCounter;
                    g.drawString(str, (Footer.getWidth()/2) - (getsmallFont().stringWidth(str)/2), Height-Footer.getHeight()+5, Graphics.TOP | Graphics.LEFT );
                    if(pgCounter==1)
                        g.drawImage(img_LeftArrow, (Footer.getWidth()/3)-(img_LeftArrow.getWidth()), Height-Footer.getHeight()+5, Graphics.TOP | Graphics.LEFT);
                    else if(pgCounter==NumberOfPg)
                        g.drawImage(img_RightArrow, getWidth()-(Footer.getWidth()/3), Height-Footer.getHeight()+5, Graphics.TOP | Graphics.LEFT);
                    else
                    {
                        g.drawImage(img_LeftArrow, (Footer.getWidth()/3)-(img_LeftArrow.getWidth()), Height-Footer.getHeight()+5, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(img_RightArrow, getWidth()-(Footer.getWidth()/3), Height-Footer.getHeight()+5, Graphics.TOP | Graphics.LEFT);
                    }
                }

            }
        }
        /**
         * Translates the origin to (10,30) so rows are placed relative to the text area. The
         * closing translate must undo it, or the footer would be drawn shifted. Direction comes
         * from the first wrapped line, and right-to-left rows are right-aligned at Width-20, which
         * is 10 px from the screen edge.
         */
        private void DrawImageTXT(Graphics g) {
            if (MyStringWrabbed == null) {
                return;
            }
            g.translate(10,30);
            g.setColor(0, 0, 0);
            int startx = 0;
            int starty = 5;
            int Allignment=Graphics.TOP|Graphics.LEFT;
            if(MyStringWrabbed.length>0)
            {
                if (checkArabic(MyStringWrabbed[0])) {
                    Direction = 0;
                } else {
                    Direction = 1;
                }
            }
            if (Direction == 1) {
                startx = 0;
                Allignment = Graphics.TOP|Graphics.LEFT;
            } else if(Direction == 0) {
                startx = Width-20;
                Allignment = Graphics.TOP|Graphics.RIGHT;
            }

            // Draws at most NumberOfLines rows starting at CurrentLine, and stops early at the
            // last line.
            for (int i = CurrentLine; i < CurrentLine + NumberOfLines && i < MyStringWrabbed.length; i++) {
                // Move a trailing "(" to the front of a line that starts with a number
                if (Direction == 0 && MyStringWrabbed[i].endsWith("(") && startWithNumber(MyStringWrabbed[i].charAt(0)))
                    MyStringWrabbed[i]="("+MyStringWrabbed[i].substring(0,MyStringWrabbed[i].length()-1);
                if(Direction == 0 )
                {
                    // Each right-to-left row is shaped by ArabicString. The static containsDiac
                    // flag is read right after that call and cleared once the row is drawn.
                    String str = ArabicUtils.ArabicString(MyStringWrabbed[i]);
                    if (ArabicUtils.containsDiac) {
                        char[] strChar = ArabicUtils.reverseString(str).toCharArray();

                        int drawingNormalCharX = startx;
                        int drawingDiacsX = startx;

                        // Walks the reversed characters from the end, drawing each one
                        // right-aligned at drawingNormalCharX, then moving left by its width. A
                        // diacritic is drawn one own-width to the right of the current position
                        // and does not advance it.
                        for (int z = strChar.length - 1; z >= 0; z--) {
                            if (ArabicUtils.isDiacs(strChar[z])) {
                                drawingDiacsX = drawingNormalCharX + getsmallFont().stringWidth("" + strChar[z]);
                                g.drawString("" + strChar[z], drawingDiacsX, starty, Allignment);
                            } else {
                                g.drawString("" + strChar[z], drawingNormalCharX, starty , Allignment);
                                drawingNormalCharX -= ArabicUtils.stringWidth("" + strChar[z], getsmallFont());
                            }
                        }
                        ArabicUtils.containsDiac = false;
                    } else {
                        // Without diacritics, the reversed row is drawn once as a single
                        // right-aligned string.
                        str = ArabicUtils.reverseString(str);
                        g.drawString(str, startx, starty , Allignment);
                    }
                }
                else
                {
                    g.drawString(MyStringWrabbed[i],startx,starty , Allignment);
                }
                starty += lineHeight;
            }
            g.translate(-10,-30);
        }
        /**
         * Starts a fifth of the way down and spaces lines by the large font height plus 10. Lines
         * are centred using the width of the unreversed text.
         */
        private void drawAbout(Graphics g)
    {
            int starty=getHeight()/5;
            g.setColor(0,0,0);
            g.setFont(getAboutFont());
            for(int i=0;i<des.length;i++)
            {
                String str = des[i];
                if(lang==0)
                {
                    str = ArabicUtils.reverseString(str);
                }
                g.drawString(str,getWidth()/2 - getAboutFont().stringWidth(des[i])/2,starty, Graphics.TOP|Graphics.LEFT);

                starty+=getAboutFont().getHeight()+10;
            }
    }
        /**
         * Splits at the last '.', so "1.2.34" gives version "1.2" and build "34"; ver must contain
         * a '.'. Calling this sets ABOUT, so the about screen shows until non-null text is set.
         */
        public void aboutContent(String ver)
        {
            ABOUT=true;
            int iindx=ver.lastIndexOf('.');
            stVer=ver.substring(0,iindx);
            stBuild=ver.substring(iindx+1);
            if(lang==0)
            {
                // Each Arabic label is shaped through ArabicUtils, with the version and build
                // numbers put in front of their labels.
                des[0]=ArabicUtils.ArabicString("\u0628\u0631\u0646\u0627\u0645\u062c \u062a\u0630\u0643\u0631\u0629");
                des[1]=stVer+ArabicUtils.ArabicString("\u0627\u0644\u0625\u0635\u062f\u0627\u0631");
                des[2]=stBuild+ArabicUtils.ArabicString("\u0627\u0644\u0625\u0646\u0634\u0627\u0621");
                des[3]=ArabicUtils.ArabicString("\u062c\u0645\u064a\u0639 \u0627\u0644\u062d\u0642\u0648\u0642 \u0645\u062d\u0641\u0648\u0638\u0629");
                des[4]="\u00a9Example Labs 2008";
            }
            else
            {
                des[0]="Tazkerah";
                des[1]="Version "+stVer;
                des[2]="Build "+stBuild;
                des[3]="All Rights Reserved";
                des[4]="\u00a9Example Labs 2008";
            }
        }

        /**
         * Returns the bold, medium-size system font used for wrapping, line height and text
         * drawing.
         */
        private Font getsmallFont() {
            return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        }

        private Font getAboutFont() {
            return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        private void DrawHeader(Graphics g) {
            if (Header != null) {
                g.drawImage(Header, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
        }

        /**
         * Centres the text background horizontally, with its top at the header's bottom, then
         * draws the rows over it.
         */
        private void DrawTXT(Graphics g) {
            if (TXTBG != null) {
                g.drawImage(this.TXTBG, (getWidth() - this.TXTBG.getWidth()) / 2, Header.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
            DrawImageTXT(g);
        }

        /**
         * Recomputes the layout and resets scrolling. With a 320 px height and an 18 px font,
         * lineHeight is 25, and NumberOfLines is (320 - 79) / 25 - 1 = 8.
         */
        private void init() {
            Width = getWidth();
            Height = getHeight();
            lineHeight = getsmallFont().getHeight() + 7;
            lineWidth = Width-20;
            // Direction 0 is right-to-left
            if(Direction == 0)
                lineWidth = Width;
            else
                lineWidth = Width-15;
            CurrentLine = 0;
            NumberOfLines = (Height - (lineHeight + 27+27)) / lineHeight - 1;
        }

        /**
         * Sets ArabicContent to whether any character of this text lies in 0x0621-0x064A or
         * 0xFDF2-0xFEFC, and returns that field.
         */
        private boolean checkArabic(String text) {
            // Checks every character with no early exit; an empty or all-blank text gives false.
            ArabicContent = false;
            text = text.trim();
            char[] temp = text.toCharArray();
            for (int i = 0; i < temp.length; i++) {
                if ((temp[i] >= 0x0621 && temp[i] <= 0x064a) || (temp[i] >= 0xfdf2 && temp[i] <= 0xfefc)) {
                    ArabicContent = true;
                }
            }

            return ArabicContent;
        }
        /**
         * Reads as many bytes as available() reports and converts each one through
         * Windows1256.resolve. If anything fails, the trace is printed and the text read so far is
         * returned, possibly "".
         */
        private String readTextFile()
        {
            DataInputStream dis=null;
            String toAppend="";
            try
            {


                dis= new DataInputStream(this.getClass().getResourceAsStream(filePath+"-"+pgCounter+".txt"));
                long avail =dis.available();
                for(int i=0;i<avail;i++)
                {
                    toAppend+=Windows1256.resolve(dis.readByte());
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                try{
                    dis.close();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            return toAppend;


        }

        /**
         * Only the ASCII digits 0 to 9 count.
         */
        private boolean startWithNumber(char charAt) {
            if(charAt>='0' && charAt<='9')
                return true;
            else
                return false;
        }

    }

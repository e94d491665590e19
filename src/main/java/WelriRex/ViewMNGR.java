/*
 * Full-screen canvas that builds the app's screens and switches between them: an icon grid, a
 * sub-list, a text form, an options menu and a language selector. It routes key and pointer events
 * among these screens as their GListener. Images load once into fields, from folders picked by
 * screen width and language, and each create method wires those images into a new screen object.
 * Navigation state sits in currentView (grid or list) and txtType (which text the form shows). The
 * category vector given to setFAT decides which entries the list holds and how many pages the text
 * form gets, so setFAT must run before any fire press or list rendering.
 */
package WelriRex;

import MeltaNia.GForm;
import MeltaNia.GList;
import MeltaNia.GListener;
import MeltaNia.GSubMenu;
import MeltaNia.GridList;
import MeltaNia.Windows1256;
import MeltaNia.settingScreen;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;

import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

import jaltaVia.DataCategory;

public class ViewMNGR extends Canvas implements GListener
{
	// Constants
	private static final int			ZKR_CONTENT		= 0;
	/**
	 * ZKR_CONTENT, HELP, ABOUT and INFO_ALERT are txtType values that select what
	 * renderingTextForm shows; ZKR_CONTENT (0) also serves as the grid value of currentView, while
	 * 1 stands for the list.
	 */
	private static final int			HELP			= 1;
	private static final int			ABOUT			= 2;
	private static final int			INFO_ALERT		= 3;
	/**
	 * MORNING and NIGHT are the grid indices that renderingAlarmScreen selects before opening the
	 * matching category.
	 */
	private static final int			MORNING			= 1;
	private static final int			NIGHT			= 2;
	private static final int			SLEEP			= 5;
	private static final int			HOME			= 4;
	private static final int			PRAYER			= 3;
	private RSHandler					RS;
	/**
	 * Prefix put in front of every category text file name in renderingTextForm; setFAT sets it.
	 */
	String DataPath="";
	// Device variable
	private int							H, W;
	// Forms & layout
	private GridList					grid			= null;
	private GSubMenu					optionsMenu		= null;
	private GList						list			= null;
	private settingScreen						langScreen		= null;
	private GForm						textform		= null;
	/**
	 * Vector of DataCategory records: parentID 0 marks top-level entries matched by ID against the
	 * grid index, and other entries name their grid index as parentID.
	 */
	Vector DataFAT=null;
	private Vector						listText		= new Vector();
	private int							txtType;
	// 0 = grid, 1 = list
	private int							currentView		= ZKR_CONTENT;
	private int							old_subMenuIndex= 0;
	// Images
	private Image						img_GridFooter	= null;
	private Image						img_TextFooter	= null;
	private Image						img_OptionFooter= null;
	private Image						img_MainHeader	= null;
	private Image						img_AboutHeader	= null;
	private Image						img_DetailsHeader=null;
	private Image						img_HelpHeader	= null;
	private Image						img_AlertHeader	= null;
	private Image						img_SubMenuSel	= null;
	private Image						img_DimmingLayer= null;
	private Image						img_subMenuBG	= null;
	private Image						img_TxtBG		= null;
	private Image						img_LangSel		= null;
	private Image						img_LangScreen	= null;
	private Image						img_BackGround	= null;
	private Image						img_ListSelection=null;
	private Image						img_ListFooter	= null;
	private Image						img_IconSel		= null;
	private Image						img_UP			= null;
	private Image						img_DOWN		= null;
	private Image						img_Left		= null;
	private Image						img_Right		= null;
	private Image						img_settingFooter=null;
	private Image						img_settingHeader=null;
	// Images Vector
	private Vector						GridIcons		= null;
	private Vector						ListIcons		= null;
	private Vector						OptionsMenuItems= null;
	private boolean						StopLoading		= false;
	private String						ImagesFolderPath= "";
	/**
	 * Static, so it holds the MIDlet passed to the most recently built ViewMNGR, and the
	 * push-registration thread reaches it the same way.
	 */
	public static TazkeraMID			MID;

	/**
	 * Order matters: loadRes fills the image fields before the create methods pass them on, and
	 * createSubMenu reads OptionsMenuItems. An exception stops the remaining steps and appends its
	 * message to Splash.Debug.
	 */
	public ViewMNGR(RSHandler rs, TazkeraMID mid)
	{
		try
		{
			// Setting Fullscreen mode
			this.setFullScreenMode(true);
			// Data send from main midlet to viewmanger
			RS = rs;
			MID = mid;
			// load resources (images)
			loadRes();
			// create grid
			createGrid();
			createGList();
			createSubMenu();
			createLangScreen();
			createTextForm();
			// set current frame to GRID
			if (currentView == ZKR_CONTENT)
				renderingGrid();
			else
				renderingList();
		}
		catch (Exception Ex)
		{
			Splash.Debug=Splash.Debug+"ViewMNGR+"+ Ex.getMessage();
		}
	}

	/**
	 * Folder for images that do not depend on language, chosen by screen width; ImagesFolderPath
	 * is this folder plus an EN or AR subfolder.
	 */
	String	Path	= "";

	/**
	 * Width 240 selects the portrait folders and 320 the landscape ones; at any other width both
	 * paths keep their previous values, which are empty on the first call. Each image loads only
	 * while its field is null, which lets reload force the language images to load again while the
	 * others stay. Because everything sits in one try, the first missing image leaves every later
	 * field unloaded.
	 */
	private void loadRes()
	{
		try
		{
			StopLoading = false;
			if (this.getWidth() == 240)
			{
				Path = "/Res/QVGA/portraite";
				if (RS.getLanguage() == RSHandler.ENGLISH)
				{
					ImagesFolderPath = "/Res/QVGA/portraite/EN";
				}
				else
				{
					ImagesFolderPath = "/Res/QVGA/portraite/AR";
				}
			}
			else
			if (this.getWidth() == 320)
			{
				Path = "/Res/QVGA/landscape";
				if (RS.getLanguage() == RSHandler.ENGLISH)
				{
					ImagesFolderPath = "/Res/QVGA/landscape/EN";
				}
				else
				{
					ImagesFolderPath = "/Res/QVGA/landscape/AR";
				}
			}
			//=================================================
			// Grid images
			//=================================================
			if (GridIcons == null)
			{
				GridIcons = new Vector();
				// Five grid icons, Icon1.png to Icon5.png.
				for (int counter = 0; counter < 5; counter++)
				{
					GridIcons.addElement(Image.createImage(Path + "/Icons/Icon"
							+ (counter + 1) + ".png"));
				}
			}
			if (img_IconSel == null)
				img_IconSel =
						Image.createImage(Path + "/icon-selection.png");
			if (img_GridFooter == null)
				img_GridFooter =
						Image.createImage(ImagesFolderPath + "/footer-1.png");
			if (img_OptionFooter == null)
				img_OptionFooter =
						Image.createImage(ImagesFolderPath
								+ "/footer+back+select.png");
			if (img_ListFooter == null)
				img_ListFooter =
						Image.createImage(ImagesFolderPath
								+ "/footer-options+back.png");
			if (img_TextFooter == null)
				img_TextFooter =
						Image.createImage(ImagesFolderPath + "/footer+back.png");
			if(img_settingFooter==null)
			img_settingFooter=Image.createImage(ImagesFolderPath+"/footer-save+back.png");
			if (img_MainHeader == null)
				img_MainHeader =
						Image.createImage(ImagesFolderPath + "/header-1.png");
			if(img_settingHeader==null)
				img_settingHeader=Image.createImage(ImagesFolderPath+"/header-settings.png");
			if (img_AboutHeader == null)
				img_AboutHeader =
						Image.createImage(ImagesFolderPath + "/header-about.png");
			if (img_DetailsHeader == null)
				img_DetailsHeader=
					Image.createImage(ImagesFolderPath+ "/header-details.png");
			if (img_HelpHeader == null)
				img_HelpHeader =
						Image.createImage(ImagesFolderPath + "/header-help.png");
			if (img_AlertHeader == null)
				img_AlertHeader =
						Image.createImage(ImagesFolderPath + "/header-alert.png");
			if (img_SubMenuSel == null)
				img_SubMenuSel =
						Image.createImage(Path + "/menu-selection.png");
			if (img_DimmingLayer == null)
				img_DimmingLayer =
						Image.createImage(Path + "/dimming-layer.png");
			if (img_subMenuBG == null)
				img_subMenuBG =
						Image.createImage(Path + "/submenuBG.png");
			StopLoading = false;
			if (OptionsMenuItems == null)
			{
				OptionsMenuItems = new Vector();
				// Six option images, item1.png to item6.png; item5 and item6 take turns in menu
				// slot 4, as renderingSubMenu shows.
				for (int counter = 0; counter < 6; counter++)
				{
					OptionsMenuItems.addElement(Image
							.createImage(ImagesFolderPath + "/optionMenu/item"
									+ (counter + 1) + ".png"));
				}
			}
			if (img_TxtBG == null)
				img_TxtBG =
						Image.createImage(Path + "/dialog-box.png");
			if (img_LangSel == null)
				img_LangSel =
						Image.createImage(Path + "/settings-selection.png");
			if (img_LangScreen == null)
				img_LangScreen =
						Image.createImage(Path + "/settings.png");
			if (img_ListSelection==null)
				img_ListSelection=Image.createImage(Path+"/main-selection.png");
			if(img_UP==null)
				img_UP=Image.createImage(Path+"/up.png");
			if(img_DOWN==null)
				img_DOWN=Image.createImage(Path+"/down.png");
			if(img_Left==null)
				img_Left=Image.createImage(Path+"/left.png");
			if(img_Right==null)
				img_Right=Image.createImage(Path+"/right.png");
			StopLoading = false;
			//=================================================
			// List images
			//=================================================
			if (ListIcons == null)
			{
				ListIcons = new Vector();
				// Three list thumbnails, Icon3.1.png to Icon3.3.png.
				for (int counter = 0; counter < 3; counter++)
				{
					ListIcons.addElement(Image.createImage(Path
							+ "/Icons/Icon3." + (counter + 1) + ".png"));
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void createGrid()
	{
		try
		{
			grid = null;
			// A new grid is made on every call, so after reload its selection starts over.
			grid = new GridList(img_MainHeader, img_GridFooter, GridIcons);
			grid.setBackGround(img_BackGround);
			grid.setSelection(img_IconSel);
			grid.setScrollArrows(img_UP,img_DOWN);
			grid.setHeader(img_MainHeader);
			grid.setFooter(img_GridFooter);
			grid.setLanguage(RS.getLanguage());
			grid.setGListener(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void createGList()
	{
		try
		{
			list = null;
			list = new GList();
			list.setBackGround(img_BackGround);
			list.setSelection(img_ListSelection);
			list.setHeader(img_MainHeader);
			list.setFooter(img_ListFooter);
			list.setDummyBG(img_TxtBG);
			list.setThumbnails(ListIcons);
			list.setScrollArrows(img_UP, img_DOWN);
			list.setLanguage(RS.getLanguage());
			list.setGListener(this);
			// calculate runs last, after every image and the language are set on the list.
			list.calculate();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void createTextForm()
	{
		try
		{
			textform = null;
			textform = new GForm(RS.getLanguage());
			textform.setBackGround(img_BackGround);
			textform.setTXTBG(img_TxtBG);
			textform.setFooter(img_TextFooter);
			textform.setScrollArrows(img_UP, img_DOWN,img_Left,img_Right);
			textform.setGListener(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void createSubMenu()
	{
		try
		{
			optionsMenu = null;
			optionsMenu =
					new GSubMenu(RS.getLanguage(), img_DimmingLayer, img_SubMenuSel,
							img_OptionFooter, img_subMenuBG);
			// Skipping index 4 adds five commands, holding images 0, 1, 2, 3 and 5, so command
			// slot 4 starts with item6.png.
			for (int i = 0; i < OptionsMenuItems.size(); i++)
			{
				if (i != 4)
					optionsMenu.addCommand((Image) OptionsMenuItems.elementAt(i));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void createLangScreen()
	{
		try
		{
			langScreen = null;
			langScreen = new settingScreen(img_DimmingLayer, img_LangScreen, img_LangSel,img_OptionFooter);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void renderingGrid()
	{
		currentView = ZKR_CONTENT;
		MID.getDisplay().setCurrent(grid);
	}

	/**
	 * Clears the old entries and selection, then refills the list from the children of the grid's
	 * current entry and shows it; currentView becomes 1.
	 */
	private void renderingList()
	{
		list.removeAll();
		list.resetSelectedIndex();
		currentView = 1;
		getListTexts();
		for (int i = 0; i < listText.size(); i++)
		{
			list.append(""+ listText.elementAt(i));
		}
		MID.getDisplay().setCurrent(list);
	}

	/**
	 * Keeps DataFAT order and takes every category whose parentID equals the grid's selected
	 * index. For example, with grid index 3, each entry with parentID 3 adds its title bytes,
	 * mapped through Windows1256.resolve.
	 */
	private void getListTexts()
	{
		listText.removeAllElements();
		for(int i=0;i<DataFAT.size();i++){
			DataCategory c=(DataCategory)DataFAT.elementAt(i);
			if(c.parentID==grid.getSelectedIndex())
			 listText.addElement(""+Windows1256.resolve(c.title.getBytes()));
		}
	}

	/**
	 * Puts item6 in slot 4 over the grid and item5 over the list, so that slot's picture follows
	 * the current view before painting.
	 */
	private void renderingSubMenu(Graphics g, int w, int h)
	{
		if (optionsMenu != null)
		{
			if (currentView == ZKR_CONTENT)
				optionsMenu
						.updateCommand((Image) OptionsMenuItems.elementAt(5), 4);
			else
				optionsMenu
						.updateCommand((Image) OptionsMenuItems.elementAt(4), 4);
			this.setFullScreenMode(true);
			optionsMenu.paint(g, w, h);
		}
	}

	private void renderingSettingForm(Graphics g, int w, int h)
	{
		this.setFullScreenMode(true);
		if (langScreen != null)
			langScreen.paint(g, w, h);
	}
	/**
	 * When the resource opens but fails partway, the text read up to that point is returned.
	 */
	private String readTextFile(String fileName)
	{
		DataInputStream dis = null;
		String toAppend = "";
		try
		{
			// The whole resource is read in one go using available(), and each byte is mapped
			// through Windows1256. If the resource is missing (dis stays null), a warning in the
			// current language is returned instead.
			InputStream in = this.getClass().getResourceAsStream(fileName);
			dis = in == null ? null : new DataInputStream(in);
			int avail = dis.available();
			for (int i = 0; i < avail; i++)
			{
				toAppend += Windows1256.resolve( dis.readByte());
			}
			
			dis.close();
		}
		catch (Exception ex)
		{
			if (dis == null)
			{
				if (RS.getLanguage() == RSHandler.ARABIC)
					toAppend = "تنبيه: من فضلك أدخل بطاقة الذاكرة!!";
				else
					toAppend = "Warring: to continue insert memory card!!";
			}
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				dis.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return toAppend;
	}

	/**
	 * With text null, txtType picks the content: ZKR_CONTENT reads the first page of the current
	 * entry, HELP reads help.txt from the language folder, and ABOUT passes the MIDlet-Version
	 * property to aboutContent and clears the full string. With text given and txtType INFO_ALERT,
	 * that text is shown under the alert header. A non-null alert is shown first, and the form
	 * follows it.
	 */
	private void renderingTextForm(String text, Alert A)
	{
		String str = "";
		textform.setFooter(img_TextFooter);
		if (textform != null && text == null)
		{
			textform.removeString();
			if (txtType == ZKR_CONTENT)
			{
				textform.setHeader(img_DetailsHeader);
				if (currentView == ZKR_CONTENT)
				{	
					// In grid mode grid index 2 gives DataPath + "2-1.txt", and setFilePath
					// receives the same name without "-1.txt".
					str = readTextFile(DataPath+grid.getSelectedIndex()
							+ "-1.txt");
				textform.setFilePath(DataPath+grid.getSelectedIndex());
				}
				else
				{	
					// In list mode the list index is made 1-based, so grid 2 with list row 0 reads
					// "2-1-1.txt" and passes "2-1" to setFilePath.
					str =
							readTextFile(DataPath+grid.getSelectedIndex() + "-"
									+ (list.getSelectedIndex()+1) + "-1.txt");
					textform.setFilePath(DataPath+grid.getSelectedIndex() + "-"
							+ (list.getSelectedIndex()+1));
				}
			}
			else if (txtType == HELP)
			{
				textform.setHeader( img_HelpHeader);
				str = readTextFile(ImagesFolderPath + "/help.txt");
			}
			else if (txtType == ABOUT)
			{
				textform.setHeader( img_AboutHeader);
				str = MID.getAppProperty("MIDlet-Version");
				textform.aboutContent(str);
				str=null;
			}
		}
		else if (text != null && txtType == INFO_ALERT)
		{
			textform.setHeader(img_AlertHeader);
			str = text;
		}
		if (str != null)
			textform.setFullString(str.trim());
		else
			// Clear text 
			textform.setFullString(null);
		if (A != null)
			MID.getDisplay().setCurrent(A, textform);
		else
			MID.getDisplay().setCurrent(textform);
	}

	/**
	 * Linear scan of the key codes that GListener.LEFTKEY lists.
	 */
	private boolean isLeftkey(int key)
	{
		boolean flag = false;
		for (int i = 0; i < GListener.LEFTKEY.length; i++)
		{
			if (key == GListener.LEFTKEY[i])
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Scans GListener.RIGHTKEY for the given code.
	 */
	private boolean isRightkey(int key)
	{
		boolean flag = false;
		for (int i = 0; i < GListener.LEFTKEY.length; i++)
		{
			if (key == GListener.RIGHTKEY[i])
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Soft keys come first. FIRE goes to the open overlay, with the sub-menu ahead of the settings
	 * screen, and otherwise to the grid or list handler. Other keys are passed on only while an
	 * overlay is open, and every key ends in a repaint.
	 */
	public void GFKeyPressed(int key)
	{
		if (isRightkey(key))
			this.rightSoftKeyPressed();
		else if (this.isLeftkey(key))
			this.leftSoftKeyPressed();
		else
			if (key == Canvas.FIRE)
			{
				if (GSubMenu.isShown())
					this.OptionsFirePressed();
				else if (settingScreen.isShown())
					this.LangFirePressed();
				else
					if (currentView == ZKR_CONTENT)
						this.GridFirePressed();
					else
						this.ListFirePressed();
			}
			else if (GSubMenu.isShown())
				optionsMenu.keyPressed(key);
			else if (settingScreen.isShown())
				langScreen.keyPressed(key);
		repaint();
	}

	/**
	 * Does nothing while the text form is current. On the settings screen it confirms the
	 * highlighted language; otherwise it opens the options menu, or runs the highlighted item when
	 * the menu is already open.
	 */
	private void leftSoftKeyPressed()
	{
		if ((MID.getDisplay().getCurrent()).equals(textform))
			return;

		if (settingScreen.isShown())
		{
			LangFirePressed();
			return;
		}
		if (GSubMenu.isShown() == false)
			optionsMenu.Open();

		else if (GSubMenu.isShown() == true)
		{
			old_subMenuIndex = 0;
			OptionsFirePressed();
		}
		repaint();
	}

	/**
	 * Back chain: an open overlay closes and the current view is shown again. The text form resets
	 * its page count and returns to the list or the grid. The list returns to the grid, and back
	 * on the grid exits.
	 */
	private void rightSoftKeyPressed()
	{
		if (GSubMenu.isShown())
		{
			optionsMenu.Close(); 
			if (currentView == 1)
				renderingList();
			else
				renderingGrid();
		}
		else  if (settingScreen.isShown())
		{
			langScreen.Close();

			if (currentView == 1)
				renderingList();
			else
				renderingGrid();
		}
		else
			if ((MID.getDisplay().getCurrent()).equals(textform))
			{
				textform.setNumberOfPgs(0);
				if (currentView == 1)
					renderingList();
				else
					renderingGrid();
			}
			else
				if (currentView == 1)
					renderingGrid();
				else
					Exit();
		repaint();
	}

	/**
	 * With the alarm on, the MIDlet is destroyed inside the checkPushReg thread, so Exit returns
	 * before the application ends.
	 */
	private void Exit()
	{
		 
		try
		{
			RS.saveLastStatus();
			// Only alarm status ON registers a push alarm before exiting. A RecordStoreException
			// while saving still exits.
			if (RS.getAlarmStatus() == TazkerahSettings.ON)
			{
				checkPushReg();

			}
			else
				MID.notifyDestroyed();

			 
		}
		catch (RecordStoreException ex)
		{
			MID.notifyDestroyed();
			ex.printStackTrace();
		}
	}

	/**
	 * On a new thread it registers this MIDlet for an alarm 40000 ms (40 s) before
	 * RS.PushNextAlarm(), and then destroys the MIDlet whether or not registration throws.
	 */
	private void checkPushReg()
	{
		new Thread(new Runnable()
		{
			public void run()
			{

				try
				{

					String midName = "WelriRex.TazkeraMID";
					PushRegistry.registerAlarm(midName, RS.PushNextAlarm()-40000L);
					MID.notifyDestroyed();
				}
				catch (Exception e)
				{
					MID.notifyDestroyed();
				}
			}
		}).start();
	}

	/**
	 * Only the overlays are drawn here, and the sub-menu wins when both report shown.
	 */
	public void GFPaint(Graphics g, int w, int h)
	{
		if (GSubMenu.isShown())
			this.renderingSubMenu(g, w, h);
		else
			if (settingScreen.isShown())
				this.renderingSettingForm(g, w, h);
	}

	/**
	 * The language screen's index is compared directly with RSHandler.ARABIC and
	 * RSHandler.ENGLISH, so its row order must match those constants. Picking the current language
	 * shows an info text; a new language is saved, the screen closes, and reload rebuilds every
	 * screen in that language. Any other index does nothing beyond setting txtType.
	 */
	private void LangFirePressed()
	{
		txtType = INFO_ALERT;
		switch (langScreen.getSelectedIndex())
		{
			case RSHandler.ARABIC:
				if (RS.getLanguage() == RSHandler.ARABIC)
					renderingTextForm("اللغة الحالية هي العربية.", null);
				else
				{
					RS.setLanguage(RSHandler.ARABIC);
					langScreen.Close(); 
					this.reload();
					repaint();
				}
				break;
			case RSHandler.ENGLISH:
				if (RS.getLanguage() == RSHandler.ENGLISH)
					renderingTextForm("The language is already English", null);
				else
				{
					RS.setLanguage(RSHandler.ENGLISH);

					langScreen.Close(); 

					this.reload();
					repaint();
				}
				break;
		}
	}

	private void OptionsFirePressed()
	{
		System.out.println("optionsMenu.getSelectedIndex())="+optionsMenu.getSelectedIndex());
		// Cases follow command slots: 0 opens the current entry, 1 builds a settings screen over
		// the grid or list, 2 opens the language screen, 3 shows help and 4 shows about, whichever
		// image slot 4 holds.
		switch (optionsMenu.getSelectedIndex())
		{
			case 0:
				optionsMenu.Close(); 
				if (currentView == ZKR_CONTENT)
					GridFirePressed();
				else
					ListFirePressed();
				break;
			case 1:
				TazkerahSettings settings = null;
				optionsMenu.Close();
				if (currentView == ZKR_CONTENT)
				{
					settings =
							new TazkerahSettings(grid, MID, RS, img_settingFooter, img_settingHeader,
									img_BackGround);
				}
				else
				{
					settings =
							new TazkerahSettings(list, MID, RS, img_settingFooter, img_settingHeader,
									img_BackGround);
				}
				MID.getDisplay().setCurrent(settings);
			 	break;
			
			case 2:
				optionsMenu.Close();  
				// The stored language constant doubles as the row index to highlight.
				langScreen.setSelectedIndex(RS.getLanguage());
				langScreen.Open();
				
				old_subMenuIndex = RS.getLanguage();
				
				repaint(); 
				break;
			case 3:
				optionsMenu.Close();
				txtType = HELP;
				renderingTextForm(null, null);
				break;
			case 4:
				optionsMenu.Close();
				txtType = ABOUT;
				renderingTextForm(null, null);
				break;
		}
	}

	/**
	 * Finds the top-level category whose ID equals the grid index. A non-zero ItemsNo opens its
	 * text with that many pages; zero opens the list of its children. The loop keeps going after a
	 * match, so every matching record acts. For example, grid 1 with ItemsNo 12 opens "1-1.txt"
	 * with 12 pages.
	 */
	private void GridFirePressed()
	{
		for(int i=0;i<DataFAT.size();i++)
		{
			DataCategory cate=(DataCategory)DataFAT.elementAt(i);
			if(cate.ID==grid.getSelectedIndex() && cate.parentID==0){
				if(cate.ItemsNo!=0)
				{
					txtType = ZKR_CONTENT;
					textform.setNumberOfPgs(cate.ItemsNo);
					renderingTextForm(null, null);
				}else
					renderingList();
			}		
		}
	}

	/**
	 * List rows are 0-based while child IDs are 1-based, so row 0 matches ID 1 under the current
	 * grid index. When nothing matches, the page count stays at its earlier value.
	 */
	private void ListFirePressed()
	{

		txtType = ZKR_CONTENT;
		for(int i=0;i<DataFAT.size();i++)
		{
			DataCategory cate=(DataCategory)DataFAT.elementAt(i);
			if(cate.ID==list.getSelectedIndex()+1 && cate.parentID==grid.getSelectedIndex()){
				textform.setNumberOfPgs(cate.ItemsNo);
			}		
		}
		renderingTextForm(null, null);
	}

	/**
	 * Clears exactly the images loaded from the language folder, plus the option items, so loadRes
	 * reloads them in the new language while width-based images stay. Every screen is then rebuilt
	 * from the fresh images, and the grid is shown.
	 */
	private void reload()
	{
		img_AlertHeader = null;
		img_HelpHeader = null;
		img_DetailsHeader=null;
		img_AboutHeader = null;
		img_MainHeader = null;
		img_TextFooter = null;
		img_OptionFooter = null;
		img_GridFooter = null;
		img_ListFooter = null;
		OptionsMenuItems = null;
		img_settingFooter=null;
		img_settingHeader=null;
		textform = null;
		langScreen = null;
		System.gc();
		this.loadRes();
		createGList();
		this.createGrid();
		this.createSubMenu();
		this.createTextForm();
		this.createLangScreen();
		this.renderingGrid();
	}

	/**
	 * The hit band sits just above the footer and holds one row per command, that is size minus
	 * one. For example, with 6 items, 30-pixel rows, a 40-pixel footer and a 320-pixel screen, y
	 * must be between 130 and 280, and x inside the menu background's width.
	 */
	private boolean isSubMenuSel(int x, int y)
	{
		if (y > getHeight()
				- (img_SubMenuSel.getHeight() * (OptionsMenuItems.size() - 1) + img_GridFooter
						.getHeight())
				&& y < getHeight()
				- img_GridFooter.getHeight()&& x < img_subMenuBG.getWidth())
			return true;
		else
			return false;
	}
	  
	/**
	 * Rectangle of the settings image centred on screen, with its top moved down by one
	 * selection-row height. For example, a 200×100 image with 30-pixel rows on a 240×320 screen
	 * gives x from 20 to 220 and y from 140 to 210.
	 */
	private boolean isSettingScreenSel(int x, int y)
	{
		int ScreenWidth=getWidth();
		int ScreenHight=getHeight();
		int settingStartX=(ScreenWidth/2)-(img_LangScreen.getWidth()/2);
		int settingStartY=(ScreenHight/2)-((img_LangScreen.getHeight()/2)-img_LangSel.getHeight());
		int settingEndX=(ScreenWidth/2)+(img_LangScreen.getWidth()/2);
		int settingEndY=(ScreenHight/2)+(img_LangScreen.getHeight()/2);
		if(y>settingStartY && y<settingEndY && x>settingStartX && x<settingEndX) 
			return true;
		else
			return false;
	}

	/**
	 * A release inside an open overlay confirms whatever row the press highlighted.
	 */
	public void GFPointerRealesed(int x, int y)
	{
			if (GSubMenu.isShown() && isSubMenuSel(x, y))
			{
				 
				OptionsFirePressed();
			}
			else
				if (settingScreen.isShown() && isSettingScreenSel(x, y))
				{
					 
					LangFirePressed();
				}
	}

	/**
	 * Row index is the distance below the band top divided by row height. With the numbers used
	 * for isSubMenuSel, y = 200 gives (200 - 130) / 30 = 2. On the settings screen, indices above
	 * 1 are ignored, since only two language rows exist.
	 */
	public void GFPointerPressed(int x, int y)
	{

		if (GSubMenu.isShown() && isSubMenuSel(x, y))
		{
			int subMenuIndex=(y-(getHeight()-
							(img_SubMenuSel.getHeight() * (OptionsMenuItems.size() - 1) + img_GridFooter.getHeight())))
							/ img_SubMenuSel.getHeight();
			optionsMenu.setSelectedIndex(subMenuIndex);
			repaint();
			
		}
		else
			if (settingScreen.isShown() && isSettingScreenSel(x, y))
			{
				optionsMenu.Close(); 
				int settingIndex=
					(y-((getHeight()/2)-((img_LangScreen.getHeight()/2)-img_LangSel.getHeight()))) /img_LangSel.getHeight();
				if (settingIndex>1)
					return;
				langScreen.setSelectedIndex(settingIndex);
				repaint();
			}
	}
	public void GFPointerDragged(int x, int y)
	{}

	/**
	 * Only records the canvas size; screens shown through the display and GFPaint do the visible
	 * drawing.
	 */
	protected void paint(Graphics arg0)
	{
		W = this.getWidth();
		H = this.getHeight();
	}

	/**
	 * Now between the morning and night alarm times selects the morning entry; after the night
	 * time it selects the evening entry. Before the morning time the grid selection stays as it
	 * was, and the alert text stays empty. The text form opens under a 5000 ms alert only for a
	 * top-level category with pages; otherwise nothing is shown.
	 */
	public void renderingAlarmScreen()
	{
		Date curr = new Date();
		txtType = ZKR_CONTENT;
		Alert A = new Alert("تنبيه","", null, AlertType.ALARM);
		if (curr.getTime() > RS.getMorningAlarm().getTime()
				&& curr.getTime() < RS.getNightAlarm().getTime())
		{
			grid.resetSelectedIndex();
			grid.setSelectedIndex(MORNING);
			A.setString("حان الأن موعد أذكار الصباح");

		}
		else
			if (curr.getTime() > RS.getNightAlarm().getTime())
			{
				grid.resetSelectedIndex();
				grid.setSelectedIndex(NIGHT);
				A.setString("حان الأن موعد أذكار المساء");
			}
		A.setTimeout(5000);
		for(int i=0;i<DataFAT.size();i++)
		{
			DataCategory cate=(DataCategory)DataFAT.elementAt(i);
			if(cate.ID==grid.getSelectedIndex() && cate.parentID==0  && cate.ItemsNo!=0){
				textform.setNumberOfPgs(cate.ItemsNo);
				renderingTextForm(null,A);
			}		
		}
		}
	/**
	 * Stores the category vector and the file prefix that the list, fire handlers and text form
	 * read.
	 */
	public void setFAT(Vector Dfat,String DataPath){
		this.DataPath=DataPath;
		DataFAT=Dfat;
	}
	public Vector getFAT(){
		return DataFAT;
	}
}

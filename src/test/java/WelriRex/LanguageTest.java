/*
 * Switches the language from Arabic to English through the language screen. It then checks that
 * the grid is rebuilt, RSHandler and the image folder follow, help is read in English, and
 * choosing the current language again only shows a message.
 */
package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.GForm;
import MeltaNia.GridList;
import MeltaNia.settingScreen;

import org.junit.Test;

public class LanguageTest
{
	@Test
	public void languageScreenSwitchesToEnglish() throws Exception
	{
		Phone.start(240, 320, "memory");
		GridList arabic = (GridList) Phone.waitFor(GridList.class);
		// Options row 2 shows the language screen over the grid.
		Phone.keys(Phone.LEFT_SOFT, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertTrue(settingScreen.isShown());
		settingScreen screen = (settingScreen) Phone.get(Phone.view(), "langScreen");
		assertEquals(RSHandler.ARABIC, screen.getSelectedIndex());
		Phone.keys(Phone.DOWN, Phone.FIRE);
		assertFalse(settingScreen.isShown());
		// Up to 2.5 s for the Arabic grid to be replaced.
		for (int i = 0; i < 50 && Phone.current() == arabic; i++)
			Thread.sleep(50);
		GridList english = (GridList) Phone.waitFor(GridList.class);
		assertNotSame(arabic, english);
		ViewMNGR view = Phone.view();
		assertEquals(RSHandler.ENGLISH, ((RSHandler) Phone.get(view, "RS")).getLanguage());
		assertEquals("/Res/QVGA/portraite/EN", Phone.get(view, "ImagesFolderPath"));

		// help now comes in English
		Phone.keys(Phone.LEFT_SOFT, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertEquals(Phone.text("/Res/QVGA/portraite/EN/help.txt").trim().substring(0, 20), form.getFullString().substring(0, 20));
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);

		// the current language is only named
		Phone.keys(Phone.LEFT_SOFT, Phone.UP, Phone.FIRE);
		assertEquals(RSHandler.ENGLISH, ((settingScreen) Phone.get(view, "langScreen")).getSelectedIndex());
		Phone.keys(Phone.FIRE);
		form = (GForm) Phone.waitFor(GForm.class);
		assertEquals("The language is already English", form.getFullString());
	}
}

/*
 * Runs help from options row 3 and checks that the menu closes and the form holds the whole Arabic
 * help text, compared by length and by its first 20 characters.
 */
package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.GForm;
import MeltaNia.GSubMenu;

import org.junit.Test;

public class HelpTest
{
	@Test
	public void optionsRowThreeShowsTheHelp() throws Exception
	{
		Phone.start(240, 320, "memory");
		Phone.keys(Phone.LEFT_SOFT, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertFalse(GSubMenu.isShown());
		String help = Phone.text("/Res/QVGA/portraite/AR/help.txt").trim();
		assertEquals(help.length(), form.getFullString().length());
		assertEquals(help.substring(0, 20), form.getFullString().substring(0, 20));
	}
}

/*
 * Opens, moves and closes the options menu by keys and by taps; rows wrap around at both ends.
 */
package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.GForm;
import MeltaNia.GList;
import MeltaNia.GSubMenu;
import MeltaNia.GridList;

import org.junit.Test;

public class OptionsMenuTest
{
	@Test
	public void menuOpensMovesRunsAndCloses() throws Exception
	{
		Phone.start(240, 320, "memory");
		GSubMenu menu = (GSubMenu) Phone.get(Phone.view(), "optionsMenu");
		Phone.keys(Phone.LEFT_SOFT);
		assertTrue(GSubMenu.isShown());
		Phone.keys(Phone.UP);
		assertEquals(4, menu.getSelectedIndex());
		// From 4, DOWN wraps to 0 and then moves to 1.
		Phone.keys(Phone.DOWN, Phone.DOWN);
		assertEquals(1, menu.getSelectedIndex());
		// Closes the menu without running row 1.
		Phone.keys(Phone.RIGHT_SOFT);
		assertFalse(GSubMenu.isShown());
		assertTrue(Phone.current() instanceof GridList);

		// over the list: row 0 opens the selected child
		Phone.keys(Phone.RIGHT, Phone.RIGHT, Phone.FIRE);
		Phone.waitFor(GList.class);
		Phone.keys(Phone.LEFT_SOFT, Phone.UP);
		assertEquals(0, menu.getSelectedIndex());
		// Runs row 0 over the list, which opens the selected child, here the first, at page 1 of
		// 3-1.
		Phone.keys(Phone.LEFT_SOFT);
		assertFalse(GSubMenu.isShown());
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertTrue(form.getFullString().startsWith(Phone.text("/Data/3-1-1.txt").trim().substring(0, 20)));

		// a tap on row 3 runs help
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GList.class);
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
		Phone.tap(20, 310);
		// Rows are 30 px tall from y = 143, so 143 + 90 + 15 = 248 is the middle of row 3.
		Phone.tap(60, 143 + 3 * 30 + 15);
		assertEquals(3, menu.getSelectedIndex());
		form = (GForm) Phone.waitFor(GForm.class);
		assertEquals(Phone.text("/Res/QVGA/portraite/AR/help.txt").trim().substring(0, 20), form.getFullString().substring(0, 20));
	}
}

/*
 * Moves the grid selection by arrows and by taps, and opens the menu from the footer.
 */
package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.GList;
import MeltaNia.GSubMenu;
import MeltaNia.GridList;

import org.junit.Test;

public class GridTest
{
	@Test
	public void arrowsAndTapsMoveAndOpen() throws Exception
	{
		Phone.start(240, 320, "memory");
		GridList grid = (GridList) Phone.waitFor(GridList.class);
		Phone.keys(Phone.RIGHT);
		assertEquals(2, grid.getSelectedIndex());
		// Traced, RIGHT and LEFT step by one and DOWN and UP by three: 1, 2, 5, 4, 1.
		Phone.keys(Phone.DOWN);
		assertEquals(5, grid.getSelectedIndex());
		Phone.keys(Phone.LEFT);
		assertEquals(4, grid.getSelectedIndex());
		Phone.keys(Phone.UP);
		assertEquals(1, grid.getSelectedIndex());

		// footer thirds act as soft keys
		Phone.tap(20, 310);
		assertTrue(GSubMenu.isShown());
		Phone.tap(220, 310);
		assertFalse(GSubMenu.isShown());

		// a tap on icon 3 selects it, a second tap opens it
		Phone.tap(180, 107);
		assertEquals(3, grid.getSelectedIndex());
		assertSame(grid, Phone.current());
		Phone.tap(180, 107);
		Phone.waitFor(GList.class);
	}
}

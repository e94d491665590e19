/*
 * Starts the phone in 320 × 240 and checks the landscape image path, a grid that scrolls by whole
 * rows, and taps that count from the row shown.
 */
package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.GForm;
import MeltaNia.GSubMenu;
import MeltaNia.GridList;

import org.junit.Test;

public class LandscapeTest
{
	@Test
	public void landscapeLoadsItsImagesAndScrollsTheGridByRows() throws Exception
	{
		Phone.start(320, 240, "memory");
		GridList grid = (GridList) Phone.waitFor(GridList.class);
		assertEquals("/Res/QVGA/landscape", Phone.get(Phone.view(), "Path"));
		assertEquals(320, grid.getHeader().getWidth());
		Phone.keys(Phone.DOWN);
		// DOWN from 1 gives 5, so rows hold four icons here; startDrawingIndex 4 means the second
		// row is drawn at the top.
		assertEquals(5, grid.getSelectedIndex());
		assertEquals(4, Phone.get(grid, "startDrawingIndex"));
		// taps count from the row shown: the empty cell beside icon 5 selects nothing, icon 5 opens
		Phone.tap(110, 107);
		assertEquals(5, grid.getSelectedIndex());
		// Icon 5 is already selected, so this first tap opens it.
		Phone.tap(40, 107);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		assertTrue(form.getFullString().startsWith(Phone.text("/Data/5-1.txt").trim().substring(0, 20)));
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
		Phone.keys(Phone.UP);
		assertEquals(0, Phone.get(grid, "startDrawingIndex"));

		Phone.keys(Phone.FIRE);
		form = (GForm) Phone.waitFor(GForm.class);
		assertTrue(form.getFullString().startsWith(Phone.text("/Data/1-1.txt").trim().substring(0, 20)));
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
		Phone.keys(Phone.LEFT_SOFT);
		assertTrue(GSubMenu.isShown());
	}
}

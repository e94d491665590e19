package WelriRex;

import static org.junit.Assert.*;

import MeltaNia.GForm;
import MeltaNia.GridList;

import org.junit.Test;

public class ReadingTest
{
	@Test
	public void scrollTurnPagesAndGoBack() throws Exception
	{
		Phone.start(240, 320, "memory");
		Phone.keys(Phone.FIRE);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		Phone.keys(Phone.DOWN, Phone.DOWN);
		assertEquals(2, form.getCurrentLine());
		Phone.keys(Phone.UP);
		assertEquals(1, form.getCurrentLine());

		Phone.keys(Phone.LEFT);
		assertEquals(2, Phone.get(form, "pgCounter"));
		assertEquals(0, form.getCurrentLine());
		assertTrue(form.getFullString().startsWith(Phone.text("/Data/1-2.txt").substring(0, 20)));
		Phone.keys(Phone.RIGHT);
		assertEquals(1, Phone.get(form, "pgCounter"));

		// The right soft key leads from the form back to the grid.
		Phone.keys(Phone.RIGHT_SOFT);
		Phone.waitFor(GridList.class);
	}
}

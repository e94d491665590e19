/*
 * Opens the first category from the grid and checks that its form holds page 1 of 3. The page is
 * wrapped into lines that each fit 40 pixels less than the 240-pixel screen in the bold medium
 * system font.
 */
package WelriRex;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import MeltaNia.GForm;

import org.junit.Test;

public class CategoryTextTest
{
	@Test
	public void fireOpensTheFirstPageWrappedToTheScreen() throws Exception
	{
		Phone.start(240, 320, "memory");
		Phone.keys(Phone.FIRE);
		GForm form = (GForm) Phone.waitFor(GForm.class);
		String page = Phone.text("/Data/1-1.txt").trim();
		assertTrue(form.getFullString().startsWith(page.substring(0, 40)));
		assertEquals(3, Phone.get(form, "NumberOfPg"));
		assertEquals(1, Phone.get(form, "pgCounter"));
		String[] lines = (String[]) Phone.get(form, "MyStringWrabbed");
		assertTrue(lines.length > 10);
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		for (int i = 0; i < lines.length; i++)
			assertTrue(lines[i], font.stringWidth(lines[i]) <= 240 - 40);
		form.repaint();
		// Gives the repaint time to run before Direction is read.
		Thread.sleep(300);
		assertEquals(0, Phone.get(form, "Direction"));
	}
}

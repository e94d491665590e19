/*
 * Drives a GForm reached by pressing FIRE after Phone.start at 240 by 320, and checks its
 * scrolling limits, its paging, its bracket swapping, the direction chosen for each text and its
 * full constructor. The first three tests share the static form, so the line and page that one
 * test leaves carry over into the next.
 */
package MeltaNia;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import WelriRex.Phone;

public class GFormRulesTest
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
	static GForm form;

	static int get(String field) throws Exception
	{
		// Phone.get hands back the field's value as an Object, an Integer for these int fields.
		return ((Integer) Phone.get(form, field)).intValue();
	}

	@BeforeClass
	public static void openTheMorningText() throws Exception
	{
		Phone.start(240, 320, "memory");
		Phone.keys(FIRE);
		form = (GForm) Phone.waitFor(GForm.class);
		Thread.sleep(300);
	}

	@Test
	public void scrollingStopsAtBothEnds() throws Exception
	{
		int lines = form.MyStringWrabbed.length, shown = get("NumberOfLines");
		assertTrue(form.SCROLL && lines > shown);
		for (int i = 0; i < lines - shown + 2; i++)
			Phone.keys(DOWN);
		assertEquals(lines - shown, form.getCurrentLine());
		// the up arrow alone: not at the top, and the last lines fit
		assertTrue(form.getCurrentLine() > 0 && lines - form.getCurrentLine() <= shown);
		for (int i = 0; i < lines - shown + 2; i++)
			Phone.keys(UP);
		assertEquals(0, form.getCurrentLine());
	}

	@Test
	public void pagesStopAtTheFirstAndTheLast() throws Exception
	{
		String first = form.getFullString();
		Phone.keys(RIGHT);
		assertEquals(1, get("pgCounter"));
		// assertSame: RIGHT on page 1 leaves the very same string object, not a reloaded copy.
		assertSame(first, form.getFullString());
		Phone.keys(LEFT, LEFT, LEFT);
		assertEquals(3, get("pgCounter"));
		String page3 = Phone.text("/Data/1-3.txt").substring(0, 20);
		assertTrue(form.getFullString().startsWith(page3));
		Phone.keys(RIGHT, RIGHT);
		assertEquals(1, get("pgCounter"));
	}

	@Test
	public void bracketsAreSwappedWhenTheClosingOneAppears() throws Exception
	{
		// Reflection with setAccessible reaches fixBrackets whatever its access.
		Method fix = GForm.class.getDeclaredMethod("fixBrackets", String.class);
		fix.setAccessible(true);
		assertEquals("a)b(", fix.invoke(form, "a(b)"));
		assertEquals("a>b< }c{", fix.invoke(form, "a<b> {c}"));
		assertEquals("a(b <c {d", fix.invoke(form, "a(b <c {d"));
		// The '(' with no partner stays, while the '>' … '<' pair is turned around.
		assertEquals("(a<b>", fix.invoke(form, "(a>b<"));
	}

	@Test
	public void eachTextIsLaidOutByItsOwnScript() throws Exception
	{
		GForm other = new GForm(0);
		Graphics g = Image.createImage(240, 320).getGraphics();
		other.setFullString(Phone.text("/Data/1-1.txt"));
		other.paint(g);
		assertEquals(0, Phone.get(other, "Direction"));
		other.setFullString("The language is already English.");
		other.paint(g);
		assertEquals(1, Phone.get(other, "Direction"));
		assertEquals(other.Width - 15, other.lineWidth);
		other.setFullString("Press (FIRE) to open");
		// getFullString gives the brackets back as they were set, unswapped.
		assertEquals("Press (FIRE) to open", other.getFullString());
	}

	@Test
	public void theFullConstructorWrapsItsText() throws Exception
	{
		GForm full = new GForm(1, null, null, null, null, "Tazkerah");
		assertEquals("Tazkerah", full.MyStringWrabbed[0]);
	}
}

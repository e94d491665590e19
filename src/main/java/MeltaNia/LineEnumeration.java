package MeltaNia;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.microedition.lcdui.Font;

/**
 * The lines of a text: it is broken at every '\n', and between words wherever a line would grow
 * wider than the given width. A word wider than a whole line is broken inside the word. The
 * lines carry neither the '\n' nor the '\r' of a "\r\n".
 */
public class LineEnumeration implements Enumeration
{
	private final Font font;
	private final String text;
	private final int width;
	// Index of the first character of the next line
	private int pos = 0;

	public LineEnumeration(Font font, String text, int width)
	{
		this.font = font;
		this.text = text;
		this.width = width;
	}

	public boolean hasMoreElements()
	{
		return pos < text.length();
	}

	public Object nextElement()
	{
		if (!hasMoreElements())
			throw new NoSuchElementException();
		int end = text.indexOf('\n', pos);
		if (end < 0)
			end = text.length();
		// The line's text stops before the '\n', or before a '\r' that ends it
		int stop = end > pos && text.charAt(end - 1) == '\r' ? end - 1 : end;
		if (fits(stop))
		{
			String line = text.substring(pos, stop);
			pos = end + 1;
			return line;
		}
		// Break after the last word that fits. Widths grow with the line, so the search stops at
		// the first space that does not fit.
		int brk = pos;
		for (int sp = text.indexOf(' ', pos + 1); sp >= 0 && sp < stop && fits(sp); sp = text.indexOf(' ', sp + 1))
			brk = sp;
		int next;
		if (brk > pos)
		{
			// The spaces at the break belong to neither line
			next = brk;
			while (next < stop && text.charAt(next) == ' ')
				next++;
		}
		else
		{
			// Not even the first word fits: take as many of its characters as fit, at least one
			brk = pos + 1;
			while (brk < stop && fits(brk + 1))
				brk++;
			next = brk;
		}
		String line = text.substring(pos, brk);
		// A break that lands on the end of the line already ends it there
		pos = next == stop ? end + 1 : next;
		return line;
	}

	// Whether the characters from pos up to (not including) to fit in the width
	private boolean fits(int to)
	{
		return font.substringWidth(text, pos, to - pos) <= width;
	}
}

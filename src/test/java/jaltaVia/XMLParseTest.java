/*
 * Parses the shipped categories file and small inline documents with XMLParse. It checks the
 * categories' order, titles, IDs, parents and page counts, that other tags are skipped, and that a
 * document cut short ends in an IOException.
 */
package jaltaVia;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.Test;

public class XMLParseTest
{
	@Test
	public void shippedFileGivesEveryCategoryWithItsPages() throws Exception
	{
		String[] names = { "أذكار الصباح", "أذكار المساء", "أذكار الصلاة", "أذكار المنزل", "أذكار النوم",
				"أذكار قبل الصلاة", "أذكار الأذان", "أذكار بعد الصلاة" };
		Vector fat = new XMLParse().parse(getClass().getResourceAsStream("/Data/categories.xml"));
		assertEquals(names.length, fat.size());
		for (int i = 0; i < names.length; i++)
		{
			DataCategory c = (DataCategory) fat.elementAt(i);
			// The title's chars are raw bytes, so they are taken back as ISO-8859-1 and decoded as
			// windows-1256.
			assertEquals(names[i], new String(c.title.getBytes("ISO-8859-1"), "windows-1256"));
			// Top categories have IDs 1 to 5 with parent 0; the last three are children 1 to 3 of
			// category 3.
			assertEquals(i < 5 ? i + 1 : i - 4, c.ID);
			assertEquals(i < 5 ? 0 : 3, c.parentID);
			// the pages are the resources N-k.txt of a top category, P-N-k.txt of a child
			String file = "/Data/" + (c.parentID == 0 ? "" : c.parentID + "-") + c.ID + "-";
			int pages = 0;
			while (getClass().getResource(file + (pages + 1) + ".txt") != null)
				pages++;
			assertEquals(file, pages, c.ItemsNo);
		}
		// Category 3 has no pages of its own.
		assertEquals(0, ((DataCategory) fat.elementAt(2)).ItemsNo);
	}

	static Vector parse(String xml) throws Exception
	{
		return new XMLParse().parse(new ByteArrayInputStream(("<?xml version=\"1.0\"?>" + xml).getBytes()));
	}

	static final String CATEGORY = "<category name=\"a\" id=\"1\" parentid=\"0\" itemsNo=\"1\"/>";

	@Test
	public void onlyCategoryTagsBecomeCategories() throws Exception
	{
		assertEquals(1, parse("<Document><categories><note/>" + CATEGORY + "</categories></Document>").size());
	}

	/**
	 * The timeout fails the test if the cut document makes parsing hang.
	 */
	@Test(timeout = 5000, expected = IOException.class)
	public void aDocumentCutShortIsAnError() throws Exception
	{
		parse("<Document><categories>" + CATEGORY);
	}
}

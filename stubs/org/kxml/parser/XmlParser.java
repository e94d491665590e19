/*
 * Stand-in for kXML 1's XmlParser, which no registry serves here. It has only the members that
 * jaltaVia.XMLParse calls and hands the parsing on to kxml2's KXmlParser, reporting the XML
 * declaration as a processing instruction as kXML 1 does.
 */
package org.kxml.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser
{
	private static final int END_DOCUMENT = 8;
	private static final int END_TAG = 16;
	private static final int START_TAG = 64;
	private static final int TEXT = 128;
	private static final int WHITESPACE = 256;
	private static final int PROCESSING_INSTRUCTION = 512;
	private static final int COMMENT = 1024;
	private static final int DOCTYPE = 2048;

	private KXmlParser parser = new KXmlParser();
	private ParseEvent next = null;
	private boolean first = true;
	private boolean declared = false;
	private static final String XMLDECL_VERSION = "http://xmlpull.org/v1/doc/properties.html#xmldecl-version";

	public XmlParser(Reader reader) throws IOException
	{
		try
		{
			parser.setInput(reader);
		}
		catch (XmlPullParserException ex)
		{
			throw new IOException(ex.getMessage());
		}
	}

	/**
	 * Reads the next event.
	 */
	public ParseEvent read() throws IOException
	{
		ParseEvent pe = peek();
		next = null;
		return pe;
	}

	/**
	 * Reads the next event and throws an IOException unless it has that type and name.
	 */
	public ParseEvent read(int type, String namespace, String name) throws IOException
	{
		ParseEvent pe = read();
		if (pe.getType() != type || (name != null && !name.equals(pe.getName())))
			throw new IOException("expected " + type + " " + name + ", read " + pe);
		return pe;
	}

	/**
	 * Passes over whitespace, comments, processing instructions and the document type.
	 */
	public void skip() throws IOException
	{
		while ((peek().getType() & (WHITESPACE | COMMENT | PROCESSING_INSTRUCTION | DOCTYPE)) != 0)
			next = null;
	}

	private ParseEvent peek() throws IOException
	{
		if (next != null)
			return next;
		try
		{
			if (declared)
			{
				declared = false;
				next = toEvent(parser.getEventType());
			}
			else
			{
				int token = parser.nextToken();
				// kxml2 takes in the XML declaration silently: report it before the event after it.
				declared = first && parser.getProperty(XMLDECL_VERSION) != null;
				first = false;
				next = declared ? new ParseEvent(PROCESSING_INSTRUCTION, "xml", null) : toEvent(token);
			}
		}
		catch (XmlPullParserException ex)
		{
			throw new IOException(ex.getMessage());
		}
		return next;
	}

	private ParseEvent toEvent(int token) throws XmlPullParserException
	{
		switch (token)
		{
			case XmlPullParser.START_TAG:
				Hashtable attributes = new Hashtable();
				for (int i = 0; i < parser.getAttributeCount(); i++)
					attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
				return new ParseEvent(START_TAG, parser.getName(), attributes);
			case XmlPullParser.END_TAG:
				return new ParseEvent(END_TAG, parser.getName(), null);
			case XmlPullParser.END_DOCUMENT:
				return new ParseEvent(END_DOCUMENT, null, null);
			case XmlPullParser.PROCESSING_INSTRUCTION:
				return new ParseEvent(PROCESSING_INSTRUCTION, null, null);
			case XmlPullParser.COMMENT:
				return new ParseEvent(COMMENT, null, null);
			case XmlPullParser.DOCDECL:
				return new ParseEvent(DOCTYPE, null, null);
			case XmlPullParser.TEXT:
			case XmlPullParser.IGNORABLE_WHITESPACE:
				if (parser.isWhitespace())
					return new ParseEvent(WHITESPACE, null, null);
		}
		return new ParseEvent(TEXT, null, null);
	}
}

/*
 * Reads an XML stream of category elements into a Vector of DataCategory objects. parse skips past
 * the leading Document and categories tags, then reads events one at a time. Each category
 * element's name, id, parentid and itemsNo attributes fill the field c, which is added to the
 * Vector until the closing Document tag.
 */
package jaltaVia;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.kxml.parser.ParseEvent;
import org.kxml.parser.XmlParser;

public class XMLParse {
	private int itemsParsed = 0;
	InputStreamReader reader;
	XmlParser parser;

    int ItemsCount =0;
    int ItemID = -1;
       
      /**
       * Each parse call starts a new Vector.
       */
      Vector categories = new Vector();

       DataCategory c = new DataCategory();
       
        public  Vector parse(InputStream in) throws IOException {
        	
        	// A null stream yields null, not an empty Vector, so callers must check for both.
        	if(in == null)
        		return null;
        	
        	categories = new Vector();
        	reader = new InputStreamReader(in);
        	try {

        	parser = new XmlParser(reader);
        	
        	ParseEvent pe = null;

        	pe = parser.read();
        	 parser.skip();

        	   /* Move past the 'Document' and 'categories' opening tags */
        	   parser.read(64,null,"Document");
        	   parser.skip();
        	   pe = parser.read(64, null, "categories");
        	   parser.skip();

        	boolean trucking = true;
        	String name=null;

        	// Collect categories until the closing 'Document' tag is reached
        	while (trucking) {
        	
        		pe = parser.read();
        		if (pe.getType() == 8)
        			throw new IOException("The document ends before </Document>");
        		if (pe.getType() == 64) {
        			name = pe.getName();
        			if (name.equals("category")) {
		                        c.title = pe.getValue("name");
                                // Integer.parseInt throws NumberFormatException on a missing or
                                // non-numeric attribute, which aborts the parse after the finally
                                // block closes the stream.
                                c.ID = Integer.parseInt(pe.getValue("id"));
                                c.parentID =  Integer.parseInt(pe.getValue("parentid"));
                                c.ItemsNo =  Integer.parseInt(pe.getValue("itemsNo"));
		                        
        				categories.addElement(c); 
        				// A fresh object is needed because the Vector keeps the reference; reusing
        				// c would make every entry the same category.
        				c = new DataCategory();
        			}
        		}
        		if (pe.getType() == 16) {
        		
					if(pe.getName().equals("Document"))
					{ 
						trucking = false;

					}
						
        		}
        	}
        	} finally {
        	in.close();
        	}
        	return categories;
        }
        
       
        
}

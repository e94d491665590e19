package jaltaVia;

public class DataCategory {
	public String title = "";
	public int ID=0;
	public int parentID = 0;
	public int ItemsNo = 0;
	
	public DataCategory(){}
	
	/**
	 * Package-private, so only classes in jaltaVia can create a filled category.
	 */
	DataCategory(String title,int id,int parentID,int Itemsno)
	{
		this.title = title;
		this.ID = id;
		this.parentID = parentID;
		this.ItemsNo = Itemsno;
		
	}


}

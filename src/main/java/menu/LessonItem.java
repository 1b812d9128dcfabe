/*
 * Immutable holder for one menu row: title, category id, icon resource id and symbol text, all
 * fixed by the constructor.
 */
package menu;

/** A row of the lesson menu; its id is the category that mat shows. */
public class LessonItem {
	String title;
	int id;
	int iconResource;
	String symbol;

	public LessonItem(String title, int id, int iconResource, String symbol) {
		this.title = title;
		this.id = id;
		this.iconResource = iconResource;
		this.symbol = symbol;
	}

	public String getTitle() {
		return title;
	}

	public int getId() {
		return id;
	}

	public int getIconResource() {
		return iconResource;
	}

	public String getSymbol() {
		return symbol;
	}
}

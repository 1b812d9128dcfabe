/*
 * Plain holder that WordDatabase fills and CategoryAdapter displays. id and header have no
 * setters, and the no-argument constructor leaves id at 0 and all text null.
 */
package data;

/**
 * A row of mat's list: a lesson topic (id, title, the category label as header) or a practice
 * menu entry (title and subtitle).
 */
public class Topic {
	int id;
	String title;
	String subtitle;
	String header;

	public Topic() {
	}

	/**
	 * getTopics passes a null subtitle for lesson rows.
	 */
	public Topic(int id, String title, String subtitle, String header) {
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.header = header;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getHeader() {
		return header;
	}
}

/*
 * Holds one lesson row read by WordDatabase.showData; any field is null when its column is NULL.
 */
package model;

/** A lesson's content: image, intro text, video and its own sound */
public class WordData {
	String imageName;
	String imageSuffix;
	String meaning;
	String videoId;
	String sound;

	public WordData(String imageName, String imageSuffix, String meaning, String videoId,
			String sound) {
		this.imageName = imageName;
		this.imageSuffix = imageSuffix;
		this.meaning = meaning;
		this.videoId = videoId;
		this.sound = sound;
	}

	public String getImageName() {
		return imageName;
	}

	/**
	 * The only mutable field; it lets a caller swap in another drawable name, such as the one
	 * loadData returns.
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImageSuffix() {
		return imageSuffix;
	}

	/** The lesson's intro */
	public String getMeaning() {
		return meaning;
	}

	public String getVideoId() {
		return videoId;
	}

	/** Name of the raw resource of the lesson's sound */
	public String getSound() {
		return sound;
	}
}

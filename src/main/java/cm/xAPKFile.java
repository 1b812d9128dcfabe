/*
 * Immutable value for one expected expansion file; DownloadTask uses its fields to name, check and
 * size each file.
 */
package cm;

/**
 * An expansion file the app expects: main or patch, its version code and its size in bytes.
 */
public class xAPKFile {
	public final boolean isMain;
	public final int fileVersion;
	public final long fileSize;

	public xAPKFile(boolean isMain, int fileVersion, long fileSize) {
		this.isMain = isMain;
		this.fileVersion = fileVersion;
		this.fileSize = fileSize;
	}
}

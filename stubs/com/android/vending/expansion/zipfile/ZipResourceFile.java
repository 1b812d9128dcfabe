package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the APK expansion zip library's ZipResourceFile: reads a zip's central directory
 * and gives each stored (uncompressed) entry as a descriptor of its bytes inside the zip.
 */
public class ZipResourceFile {
	static final int EOCD_SIGNATURE = 0x06054b50;
	static final int CENTRAL_SIGNATURE = 0x02014b50;

	final File file;
	/** Entry name to {offset, length} of its data in the file */
	final Map<String, long[]> entries = new HashMap<String, long[]>();

	public ZipResourceFile(String zipFileName) throws IOException {
		file = new File(zipFileName);
		try (RandomAccessFile zip = new RandomAccessFile(file, "r")) {
			ByteBuffer end = read(zip, Math.max(0, zip.length() - 0xffff - 22),
					(int) Math.min(zip.length(), 0xffff + 22));
			int eocd = end.limit() - 22;
			while (eocd >= 0 && end.getInt(eocd) != EOCD_SIGNATURE) {
				eocd--;
			}
			if (eocd < 0) {
				throw new IOException("not a zip file: " + zipFileName);
			}
			int count = end.getShort(eocd + 10) & 0xffff;
			ByteBuffer dir = read(zip, end.getInt(eocd + 16) & 0xffffffffL, end.getInt(eocd + 12));
			for (int i = 0, p = 0; i < count; i++) {
				if (dir.getInt(p) != CENTRAL_SIGNATURE) {
					throw new IOException("bad central directory: " + zipFileName);
				}
				int method = dir.getShort(p + 10) & 0xffff;
				long size = dir.getInt(p + 20) & 0xffffffffL;
				int nameLength = dir.getShort(p + 28) & 0xffff;
				int extraLength = dir.getShort(p + 30) & 0xffff;
				int commentLength = dir.getShort(p + 32) & 0xffff;
				long local = dir.getInt(p + 42) & 0xffffffffL;
				byte[] name = new byte[nameLength];
				dir.position(p + 46);
				dir.get(name);
				// Entries that are not stored (method 0) are left out of the map, so they are
				// unknown here; the library keeps them, though it too gives no descriptor for
				// them.
				if (method == 0) {
					ByteBuffer header = read(zip, local, 30);
					long data = local + 30 + (header.getShort(26) & 0xffff)
							+ (header.getShort(28) & 0xffff);
					entries.put(new String(name, "UTF-8"), new long[] { data, size });
				}
				p += 46 + nameLength + extraLength + commentLength;
			}
		}
	}

	private static ByteBuffer read(RandomAccessFile zip, long offset, int length) throws IOException {
		byte[] bytes = new byte[length];
		zip.seek(offset);
		zip.readFully(bytes);
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** The stored entry at that path, on a descriptor of its own that the caller closes, or null */
	public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
		long[] entry = entries.get(assetPath);
		if (entry == null) {
			return null;
		}
		try {
			return new AssetFileDescriptor(ParcelFileDescriptor.open(file,
					ParcelFileDescriptor.MODE_READ_ONLY), entry[0], entry[1]);
		} catch (IOException e) {
			return null;
		}
	}
}

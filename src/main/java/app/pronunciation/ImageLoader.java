package app.pronunciation;

import android.content.Context;

import com.study.english.pronunciation.R;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	/**
	 * Keys are weakly held, so an entry goes once its key is unreachable elsewhere; single calls
	 * are synchronized, but iteration still needs the map's lock.
	 */
	private Map weakCache =Collections.synchronizedMap(new WeakHashMap());
	ExecutorService executor;
	MemoryCache memoryCache = new MemoryCache();
	StorageDir storage;
	final int placeholderResId;

	public ImageLoader(Context context) {

		placeholderResId=R.drawable.notimage;
		storage = new StorageDir(context);
		// Creates a thread pool that reuses a fixed number of
		// threads operating off a shared unbounded queue.
		executor = Executors.newFixedThreadPool(5);
	}



}

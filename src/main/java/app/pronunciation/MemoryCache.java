package app.pronunciation;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {
	  /**
	   * Access-ordered, so iteration starts at the least recently used entry; wrapped for
	   * thread-safe access.
	   */
	  private Map cache = Collections.synchronizedMap(
	            new LinkedHashMap(10, 1.5f, true));// Last argument true for LRU ordering
	    private long size = 0;// current allocated size
	    private long limit = 10000000;// max memory in bytes

	    public MemoryCache() {
	        // use 25% of available heap size
	        setMaxSize(Runtime.getRuntime().maxMemory() / 4);
	    }

	    public void setMaxSize(long new_limit) {
	        limit = new_limit;
	        Log.i("MemoryCache", "MemoryCache will use up to " + limit / 1024.
	                / 1024. + "MB");
	    }

}

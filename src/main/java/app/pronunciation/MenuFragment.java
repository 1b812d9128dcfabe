/*
 * Shows the lesson menu as a list fragment: onCreateView inflates the layout and hooks up the
 * share and rate buttons, and onActivityCreated attaches a LessonAdapter and routes row clicks to
 * a MenuItemClickListener. createShareIntent wraps a share intent in a chooser that lists only a
 * fixed set of apps when any of them is installed.
 */
package app.pronunciation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.study.english.pronunciation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFragment extends ListFragment  {
	
	public LessonAdapter lessonAdapter;

	public ItemActionListener actionListener;

	/**
	 * Each of the three listeners receives the fragment itself when the fragment is constructed
	 * and stays the same for the fragment's whole life.
	 */
	View.OnClickListener buttonClickListener = new ShareClickListener(this);
	View.OnClickListener rateClickListener = new RateClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.left_listview, null);
		view.findViewById(R.id.btnShare).setOnClickListener(buttonClickListener);
		view.findViewById(R.id.btnRate).setOnClickListener(rateClickListener);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ListView list = getListView();
		list.setOnItemClickListener(itemClickListener);
		
		// The adapter needs a Context for its font asset and string array, so it is created only
		// once the activity exists.
		lessonAdapter = new LessonAdapter(getActivity());
		setListAdapter(lessonAdapter);
	}

	

	
	final Intent createShareIntent(Intent shareIntent, Context ctx)
	{
		List<ResolveInfo> resInfoList;
		ArrayList<HashMap<String, String>> appsList=new ArrayList <HashMap<String, String>>();
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent chooserIntent;
        // The query intent copies only the action and type, so the lookup matches every activity
        // that handles this kind of share, whatever extras shareIntent holds.
        final Intent sendIntent = new Intent(shareIntent.getAction());
        sendIntent.setType(shareIntent.getType());
        // getActivity() is used here, so the fragment must be attached when this is called; ctx
        // only supplies the chooser title.
        PackageManager pm = getActivity().getPackageManager();
        resInfoList= pm.queryIntentActivities(sendIntent, 0);
        final String[] preferredApps = new String[]{"com.facebook.katana", "com.google.android.apps.plus","com.twitter.android","com.google.android.gm"};
       
        if (!resInfoList.isEmpty()) {  
        	List<String> prefer = java.util.Arrays.asList(preferredApps);  
               for (ResolveInfo resInfo : resInfoList) {  
               // Entries with no activityInfo, or whose package is not in preferredApps, are
               // skipped, so appsList ends up holding only the preferred apps that are installed.
               if (resInfo.activityInfo == null || !prefer.contains(resInfo.activityInfo.packageName) ) continue;  
                   
               HashMap<String, String> info = new HashMap<String, String>();  
               info.put("packageName", resInfo.activityInfo.packageName);  
               info.put("className", resInfo.activityInfo.name);  
               info.put("simpleName", String.valueOf(resInfo.activityInfo.loadLabel(getActivity().getPackageManager())));  
               appsList.add(info);  
        }  
              
     
           // The last targeted intent is removed to become the chooser's main target, and the rest
           // are added as EXTRA_INITIAL_INTENTS; with matches A, B and C, C is the target and A
           // and B are the extra entries.
           if (!appsList.isEmpty()) {  
                 //create the custom intent list  
                 for (HashMap<String, String> info : appsList) {  
                         // Cloning the caller's intent keeps its extras, and each clone is then
                         // pinned to one package and activity.
                         Intent targetedShareIntent = (Intent) shareIntent.clone();  
                         targetedShareIntent.setPackage(info.get("packageName"));  
                         targetedShareIntent.setClassName(info.get("packageName"), info.get("className"));  
                         targetedShareIntents.add(targetedShareIntent);  
                 }  
                 //then choose from the custom list
                 chooserIntent = Intent.createChooser(targetedShareIntents.remove(targetedShareIntents.size() - 1), ctx.getResources().getString(R.string.ShareAppToFriend)); 
                
                 // add into chooserIntent the previously targeted intent list  
                 chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));  
           }
           else
           {
        	   // When no preferred app is installed, the chooser offers every app that accepts
        	   // shareIntent.
        	   chooserIntent = Intent.createChooser(shareIntent, ctx.getResources().getString(R.string.ShareAppToFriend));
           }
        }
        else
        {
        	 // The same fallback applies when no activity resolves the query at all.
        	 chooserIntent = Intent.createChooser(shareIntent, ctx.getResources().getString(R.string.ShareAppToFriend));
        }
        return chooserIntent;
	}
	
}

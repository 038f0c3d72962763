/*
 * Shows the entries of the application-wide download list as rows of a ListView and turns each
 * row's buttons into calls on a DownloadManager bound to the user's download directory. Each entry
 * is a HashMap keyed by the ViewHolder KEY_ constants. The adapter keeps no copy of the list, so
 * getCount, getItem and getView always read the shared list directly. Progress and completion
 * arrive through the callback registered in the constructor; it finds the visible row by its url
 * tag, repaints it and writes the new state back into the entry. Clicks go through
 * DownloadBtnListener, which calls the manager and updates the same entry, so the next getView
 * shows matching buttons.
 */
package com.weldevex.vis.setting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldevex.base.http.download.DownLoadCallback;
import com.weldevex.base.http.download.DownloadManager;
import com.weldevex.base.util.MobileUtil;
import com.weldevex.base.util.StringUtil;
import com.weldevex.vis.R;
import com.weldevex.vis.common.ProjectNameApp;
import com.weldevex.vis.main.domain.Staff;
import com.weldevex.vis.setting.util.OpenFileIntent;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 下载管理列表适配器
 *
 */
public class DownloadAdapter extends BaseAdapter {
    Long mtotalsize;
    @SuppressWarnings("unused")
	private Context mContext;
    /**
     * Download directory ending in "/"; it is handed to the DownloadManager and prefixed to file
     * names when a finished file is opened.
     */
    private String path;
    private DownloadManager downloadManager;
    
    /**
     * Used only to locate a row by its url tag when a callback fires.
     */
    private ListView downloadList;

    public DownloadAdapter(Context context, ListView downloadList) {
        super();
        this.mContext = context;
		this.path = ((ProjectNameApp) ProjectNameApp.getAPP()).getUserDownLoadPath();
		// 自动登录不经登录按钮，下载目录未设：按登录时的规则用保存的登录名
		if (path == null) {
			// Builds SDCARD_ROOT + package name + "/" + login name + "/", so the trailing slash
			// lets a bare file name be appended later.
			path = ProjectNameApp.SDCARD_ROOT + MobileUtil.getPackageName(context) + "/"
					+ ProjectNameApp.getAPP().getAppConfig().getConfig(Staff.class).getLoginName() + "/";
		}
        this.downloadList = downloadList;
        // The callback is set once here, so every download this manager reports is routed to this
        // adapter's list.
        downloadManager = DownloadManager.getDownloadManager(path);
        downloadManager.setDownLoadCallback(new DownLoadCallback() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                // findViewWithTag returns null when the row is scrolled off screen; then only the
                // stored entry is updated, and getView repaints it later.
                View view = DownloadAdapter.this.downloadList.findViewWithTag(url);
                if (view != null) {
                    ViewHolder viewHolder = new ViewHolder(view);
                    viewHolder.continueButton.setVisibility(View.GONE);
                    viewHolder.pauseButton.setVisibility(View.GONE);
                    viewHolder.openImgbtn.setVisibility(View.VISIBLE);
                    // The 100% text and progress are written straight into the row without going
                    // through the stored entry.
                    viewHolder.setData(url, "当前进度：100%", String.valueOf(100));
                }
                    // Marks the entry finished (KEY_FINISH "1", KEY_IS_PAUSED "2", progress "100")
                    // so getView chooses the open-file layout when it redraws this row.
                    int position = DownloadAdapter.this.getfromfileposition(url);
                    HashMap<Integer, String> itemDataMap =((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(position);
                    itemDataMap.put(ViewHolder.KEY_FINISH, "1");
                    itemDataMap.put(ViewHolder.KEY_IS_PAUSED, "2");
                    itemDataMap.put(ViewHolder.KEY_PROGRESS, "100");
                    ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().set(position, itemDataMap);
            }
            @Override
            public void onLoading(String url, long totalSize, long currentSize, long speed) {
                super.onLoading(url, totalSize, currentSize, speed);
                // Integer percentage, e.g. 5242880 of 10485760 bytes gives 50.
                long progress = currentSize * 100 / totalSize;
                // Bytes are divided by 1024 as a long, then by 1024.0f and rounded half up to two
                // places, e.g. 1572864 → 1536 → 1.5 → 1.50 MB.
                float currentsize =  new BigDecimal(currentSize/1024/1024.0f).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
                float size =  new BigDecimal(totalSize/1024/1024.0f).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
                View view = DownloadAdapter.this.downloadList.findViewWithTag(url);
                // No null check is needed here: a null view leaves the holder uninitialised, so
                // setData then does nothing.
                ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.setData(url, "下载速度：" + speed + "kb/s     总大小: "+size +"MB    当前大小:"+currentsize+"MB    进度:"+progress+"%",
                        String.valueOf(progress));
                // Stores the total size and percentage so a row redrawn by getView shows the
                // latest progress.
                int position = DownloadAdapter.this.getfromfileposition(url);
                HashMap<Integer, String> itemDataMap = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(position);
                itemDataMap.put(ViewHolder.KEY_TOTAL_SIZE, String.valueOf(totalSize));
                itemDataMap.put(ViewHolder.KEY_PROGRESS, String.valueOf(progress));
                ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().set(position, itemDataMap);
            }
        });
    }
    /**
     * Linear scan that compares each entry's key 0 (the url) and stops at the first match; returns
     * 0 when no entry matches or the list is empty.
     */
    public int getfromfileposition(String url){
    	int pos=0;
    	for(int i=0;i<((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().size();i++){
    		String temp =((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(i).get(0);
			if(temp.equals(url)){
			   pos = i;
    			break;
    		}
    	}
    	return pos;
    }
    public int getCount() {
        return ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().size();
    }

    public Object getItem(int position) {
        return ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void addItem(String url) {
        addItem(url, false);
    }

    /**
     * The new entry holds only the url and progress "0"; it has no paused or finished keys yet.
     */
    public void addItem(String url, boolean isPaused) {
        HashMap<Integer, String> itemDataMap = new HashMap<Integer, String>();
        itemDataMap.put(ViewHolder.KEY_URL, url);
        // Progress "0" selects the first getView branch, which shows the download button.
        itemDataMap.put(ViewHolder.KEY_PROGRESS, "0");
        ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().add(itemDataMap);
        
        notifyDataSetChanged();
    }

    public void removeItem(String url) {
        // Removes every entry with this url, not just the first one.
        for (int i=0; i<((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().size(); i++) {
            String tmp = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(i).get(ViewHolder.KEY_URL);
            if (tmp.equals(url)) {
            	((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().remove(i);
            	// Steps back because remove shifts the next entry into index i; without it that
            	// entry would be skipped.
            	i--;
                notifyDataSetChanged();
            }
        }
    }

    @SuppressWarnings("static-access")
	public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as is; its tag and click listeners are replaced below.
        if (view == null) {
            LayoutInflater factory = LayoutInflater.from(mContext);
            view = factory.inflate(R.layout.download_list_item, null);
        }
        HashMap<Integer, String> itemData = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(position);
        String url = itemData.get(ViewHolder.KEY_URL);
        Log.i("getview()======url", url);
        System.out.println("itemData:"+itemData.toString());
        // The url tag is how the download callbacks find this row through findViewWithTag.
        view.setTag(url);
        // A new holder is built on every call, since the row's tag carries the url rather than a
        // holder.
        ViewHolder viewHolder = new ViewHolder(view);
        // State is checked in this order: progress (key 2) "0" shows download, paused (key 3) "0"
        // shows pause, paused "1" shows continue, finished (key 4) "1" shows open; in every branch
        // the speed text stays visible.
        if(itemData.get(2) == "0"){
        	itemData.put(2, "0");
        	viewHolder.openImgbtn.setVisibility(View.GONE);
            viewHolder.continueButton.setVisibility(View.GONE);
            viewHolder.downloadBtn.setVisibility(View.VISIBLE);
            viewHolder.pauseButton.setVisibility(View.GONE);
            viewHolder.speedText.setVisibility(View.VISIBLE);
        	viewHolder.setData(itemData);
        }else if(itemData.get(3) == "0"){
        	viewHolder.openImgbtn.setVisibility(View.GONE);
        	viewHolder.continueButton.setVisibility(View.GONE);
        	viewHolder.downloadBtn.setVisibility(View.GONE);
        	viewHolder.pauseButton.setVisibility(View.VISIBLE);
        	viewHolder.speedText.setVisibility(View.VISIBLE);
        	viewHolder.setData(itemData);
        }else if(itemData.get(3) == "1"){
        	viewHolder.openImgbtn.setVisibility(View.GONE);
        	viewHolder.continueButton.setVisibility(View.VISIBLE);
        	viewHolder.downloadBtn.setVisibility(View.GONE);
        	viewHolder.pauseButton.setVisibility(View.GONE);
        	viewHolder.speedText.setVisibility(View.VISIBLE);
        	viewHolder.setData(itemData);
        }else if(itemData.get(4) == "1"){
        	viewHolder.openImgbtn.setVisibility(View.VISIBLE);
        	viewHolder.downloadBtn.setVisibility(View.GONE);
        	viewHolder.continueButton.setVisibility(View.GONE);
            viewHolder.pauseButton.setVisibility(View.GONE);
            viewHolder.speedText.setVisibility(View.VISIBLE);
        	viewHolder.setData(itemData);
        }
        // Each button gets its own listener carrying this row's url, holder and position; onClick
        // then chooses the action by the clicked view's id.
        viewHolder.downloadBtn.setOnClickListener(new DownloadBtnListener(url, viewHolder,position));
        viewHolder.continueButton.setOnClickListener(new DownloadBtnListener(url, viewHolder,position));
        viewHolder.pauseButton.setOnClickListener(new DownloadBtnListener(url, viewHolder,position));
        viewHolder.deleteButton.setOnClickListener(new DownloadBtnListener(url, viewHolder,position));
        viewHolder.openImgbtn.setOnClickListener(new DownloadBtnListener(url, viewHolder,position));
        return view;
    }

    /**
     * Wraps the views of one row and writes entry data into them; it also declares the integer
     * keys used in every entry map.
     */
    public class ViewHolder {
        /**
         * Map keys for an entry: 0 url, 1 speed text, 2 progress percentage, 3 paused flag, 4
         * finished flag, 5 total size in bytes.
         */
        public static final int KEY_URL = 0;
        public static final int KEY_SPEED = 1;
        public static final int KEY_PROGRESS = 2;
        public static final int KEY_IS_PAUSED = 3;
        public static final int KEY_FINISH = 4;
        public static final int KEY_TOTAL_SIZE = 5;

        public TextView titleText;
        public TextView speedText;
        public ProgressBar progressBar;
        public Button pauseButton;
        public Button deleteButton;
        public Button continueButton;
        public Button openImgbtn;
        public Button downloadBtn;
        /**
         * Stays false when the holder was built from a null view, and each setData then leaves the
         * views untouched.
         */
        private boolean hasInited = false;

        public ViewHolder(View view) {
            if (view != null) {
                titleText = (TextView) view.findViewById(R.id.title);
                speedText = (TextView) view.findViewById(R.id.speed);
                progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                pauseButton = (Button) view.findViewById(R.id.btn_pause);
                deleteButton = (Button) view.findViewById(R.id.btn_delete);
                continueButton = (Button) view.findViewById(R.id.btn_continue);
                openImgbtn = (Button)view.findViewById(R.id.btn_openfile);
                downloadBtn = (Button)view.findViewById(R.id.xiazaibtn);
                hasInited = true;
            }
        }

        /**
         * Builds a four-key entry map (url, speed, progress, paused) without finished or size
         * keys.
         */
        public HashMap<Integer, String> getItemDataMap(String url, String speed, String progress, String isPaused){
            HashMap<Integer, String> itemDataMap = new HashMap<Integer, String>();
            itemDataMap.put(KEY_URL, url);
            itemDataMap.put(KEY_SPEED, speed);
            itemDataMap.put(KEY_PROGRESS, progress);
            itemDataMap.put(KEY_IS_PAUSED, isPaused);
            return itemDataMap;
        }
        /**
         * Fills the row from a stored entry: the title is the file name taken from the url, and
         * the speed text comes from KEY_SPEED.
         */
        public void setData(HashMap<Integer, String> itemDataMap){
        	System.out.print("输出item"+itemDataMap.toString());
            if (hasInited) {
                titleText.setText(StringUtil.getFileNameFromUrl(itemDataMap.get(KEY_URL)));
                speedText.setText(itemDataMap.get(KEY_SPEED));
                String progress = itemDataMap.get(KEY_PROGRESS);
                Log.i("progress", progress);
                // An empty or missing progress value shows 0; any other value is parsed as an
                // integer percentage.
                if (TextUtils.isEmpty(progress)) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(Integer.parseInt(progress));
                }
            }
        }

        public void setData(String url, String speed, String progress){
            // Passes "false" as the paused value; it only goes into the temporary map and never
            // reaches a view.
            this.setData(url, speed, progress, "false");
        }

        /**
         * The map built here is used only to read back the url and progress; it is not stored in
         * the shared list.
         */
        public void setData(String url, String speed, String progress, String isPaused) {
            if (hasInited) {
                HashMap<Integer, String> itemDataMap = getItemDataMap(url, speed, progress, isPaused);
                titleText.setText(StringUtil.getFileNameFromUrl(itemDataMap.get(KEY_URL)));
                speedText.setText(speed);
                if (TextUtils.isEmpty(progress)) {
                    progressBar.setProgress(0);
                } else {
                    progressBar.setProgress(Integer.parseInt(itemDataMap.get(KEY_PROGRESS)));
                }
            }
        }
    }

    /**
     * Carries the url, holder and list position of the row that was bound in getView.
     */
    private class DownloadBtnListener implements View.OnClickListener {

        private String url;
        private ViewHolder mViewHolder;
        /**
         * The index of the row at bind time; pause, continue and download use it to update the
         * entry in the shared list.
         */
        private int pos;

        public DownloadBtnListener(String url, ViewHolder viewHolder,int position) {
            this.url = url;
            this.mViewHolder = viewHolder;
            this.pos = position;
        }

        public void onClick(View view) {
            // Dispatches on the id of the clicked button, so one listener class serves all five
            // buttons.
            switch (view.getId()) {
                case R.id.btn_pause:
                    // Pausing sets paused "1" and finished "0", and swaps the pause button for
                    // continue; continue below reverses this.
                    downloadManager.pauseHandler(url);
                    HashMap<Integer, String> itemData2 = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(pos);
                    itemData2.put(ViewHolder.KEY_IS_PAUSED, "1");
                    itemData2.put(ViewHolder.KEY_FINISH, "0");
                    ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().set(pos, itemData2);
                    mViewHolder.continueButton.setVisibility(View.VISIBLE);
                    mViewHolder.pauseButton.setVisibility(View.GONE);
                    break;
                case R.id.btn_continue:
                    downloadManager.continueHandler(url);
                    HashMap<Integer, String> itemData = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(pos);
                    itemData.put(ViewHolder.KEY_IS_PAUSED,"0");
                    itemData.put(ViewHolder.KEY_FINISH, "0");
                    ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().set(pos, itemData);
                    mViewHolder.continueButton.setVisibility(View.GONE);
                    mViewHolder.pauseButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_delete:
                    // The manager stops the task first, then every list entry with this url is
                    // removed and the list refreshes.
                    downloadManager.deleteHandler(url);
                    DownloadAdapter.this.removeItem(url);
                    break;
                case R.id.btn_openfile:
                	// Takes the text after the last '.', e.g. ".../report.pdf" gives "pdf"; a url
                	// without a dot yields the whole url and falls to the generic branch.
                	String temp_file_type = url.substring(url.lastIndexOf(".") + 1, url.length());
                	String temp_name = StringUtil.getFileNameFromUrl(url);
                	// The file is expected in the download directory under the name taken from the
                	// url.
                	String openfilepath =path+ temp_name;
                	// Extensions are matched exactly and case-sensitively, so "JPG" goes to the
                	// generic branch.
                	if(temp_file_type.equals("m4a") || temp_file_type.equals("mp3") || temp_file_type.equals("mid") || 
                	   temp_file_type.equals("xmf") || temp_file_type.equals("ogg") || temp_file_type.equals("wav")){
                		//声音type
                		OpenFileIntent.getAudioFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("3gp") || temp_file_type.equals("mp4")){
                		//视频type
                		OpenFileIntent.getVideoFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("jpg") || temp_file_type.equals("gif") || temp_file_type.equals("png") || 
                			 temp_file_type.equals("jpeg")|| temp_file_type.equals("bmp")){
                		//图像type
                		OpenFileIntent.getImageFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("apk")){
                		//安装包type
                		OpenFileIntent.getApkFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("ppt")){
                		//ppt type
                		OpenFileIntent.getPptFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("xls")){
                		//excel type
                		OpenFileIntent.getExcelFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("doc")){
                		//word type
                		OpenFileIntent.getWordFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("pdf")){
                		//pdf type
                		OpenFileIntent.getPdfFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("chm")){
                		//chm type
                		OpenFileIntent.getChmFileIntent(openfilepath,mContext);
                	}else if(temp_file_type.equals("txt")){
                		//txt type
                		OpenFileIntent.getTextFileIntent(openfilepath,false,mContext);
                	}else{
                		//其他type
                		OpenFileIntent.getAllIntent(openfilepath,mContext);
                	}
                	break;
                case R.id.xiazaibtn:
                	// Starts the download and marks the entry unpaused and unfinished, so the
                	// pause button now takes the download button's place.
                	downloadManager.addHandler(url);
                	HashMap<Integer, String> itemData1 = ((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().get(pos);
                	itemData1.put(ViewHolder.KEY_IS_PAUSED, "0");
                	itemData1.put(ViewHolder.KEY_FINISH, "0");
                	((ProjectNameApp) ProjectNameApp.getAPP()).getDownLoadDataList().set(pos, itemData1);
                	mViewHolder.downloadBtn.setVisibility(View.GONE);
                	mViewHolder.pauseButton.setVisibility(View.VISIBLE);
                	break;
            }
        }
    }


}

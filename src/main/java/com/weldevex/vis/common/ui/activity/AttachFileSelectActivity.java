/*
 * Lets the user browse external storage and tick files to attach, then returns the ticked names
 * and paths to the calling activity. onCreate builds the views and lists the storage root; tapping
 * a folder appends its name to path and relists it through updataListView, which rebuilds the rows
 * with openFile and a fresh FileAdapter, while the back bar trims the last path segment. Each
 * row's checkbox listener adds or removes the file in fileNameList and myPaths and keeps tmpmap
 * wrapping pathMap, which the OK button sends back. backStrs and titleStrs act as stacks that
 * follow the folder depth.
 */
package com.weldevex.vis.common.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.common.domain.MyFile;
import com.weldevex.vis.common.util.DialogUtil;
import com.weldevex.vis.common.util.SerializableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理附件选择
 */
public class AttachFileSelectActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private ListView listView;
	private List<MyFile> myFiles;
	private LinearLayout backLayout;
	/**
	 * Folder currently listed, starting at the external storage root; onItemClick extends it and
	 * the back bar trims it.
	 */
	private String path = Environment.getExternalStorageDirectory().getPath();
	/**
	 * Full path of the file whose checkbox last changed, built from path plus the file name.
	 */
	private String selectPath = "";
	private List<String> myPaths;
	private FileAdapter fileAdapter;
	private TextView titleTv;
	/**
	 * Insertion index for the next folder in openFile, which keeps folders ahead of files;
	 * openFile never resets it, so it must be 0 before each new listing.
	 */
	private int fileNum = 0;
	/**
	 * Stack of back-bar labels, one pushed per folder entered; it is empty at the root.
	 */
	private List<String> backStrs;
	/**
	 * Stack of titles whose first entry is the root title, so it always holds one more entry than
	 * backStrs.
	 */
	private List<String> titleStrs;
	private Button backBtn;
	private Button cancleBtn;
	private Button okBtn;
	private ArrayList<String> fileNameList;
	/**
	 * Tick state keyed by row position in the current listing; it is cleared on every relist
	 * because positions then refer to other files.
	 */
	private Map<Integer, Boolean> isCheckMap;
	/**
	 * Holds myPaths under tempKey; tmpmap wraps this map for the result.
	 */
	private Map<String, List<String>> pathMap;
	private Map<String, List<String>> fileNameMap;
	private String tempKey;
	private SerializableMap tmpmap;
	private String fileType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fileselectionactivity);
		init();
		// init must run first, since updataListView needs listView and isCheckMap.
		updataListView(path);
	}

	private void init() {
		fileNameList = new ArrayList<String>();
		isCheckMap = new HashMap<Integer, Boolean>();
		tempKey = "id";
		pathMap = new HashMap<String, List<String>>();
		fileNameMap = new HashMap<String, List<String>>();
		tmpmap = new SerializableMap();
		Intent intent = this.getIntent();
		// Optional file name suffix filter; when the extra is absent, openFile lists every file.
		fileType = intent.getStringExtra("fileType");
		titleTv = (TextView) findViewById(R.id.select_title_tv);
		titleTv.setText("存储卡");
		backStrs = new ArrayList<String>();
		titleStrs = new ArrayList<String>();
		// Seeds the title stack with the root title so that going back can restore it.
		titleStrs.add(titleTv.getText().toString());
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		cancleBtn = (Button) this.findViewById(R.id.cancle_btn);
		okBtn = (Button) this.findViewById(R.id.ok_btn);
		backBtn = (Button) this.findViewById(R.id.back_btn);
		backLayout = (LinearLayout) this.findViewById(R.id.lujing);
		// The back bar stays hidden at the root and appears once a folder is entered.
		backLayout.setVisibility(View.GONE);
		cancleBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		myPaths = new ArrayList<String>();
		// The first entry is the storage root; each ticked file's path follows it.
		myPaths.add(path);

	}

	/**
	 * Relists a folder: drops tick states tied to old positions, rebuilds myFiles and sets a new
	 * adapter. myPaths and fileNameList are kept, so files ticked in other folders stay in the
	 * result.
	 */
	public void updataListView(String path) {
		isCheckMap.clear();
		myFiles = openFile(path);
		fileAdapter = new FileAdapter(this);
		listView.setAdapter(fileAdapter);
		fileAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// A folder pushes the current title as the back label, shows its own name as the title,
		// resets fileNum and descends; a tap on a file only invalidates the adapter, since ticking
		// happens through the row's checkbox.
		if (myFiles.get(position).isIsdir()) {
			backLayout.setVisibility(View.VISIBLE);
			backBtn.setText("返回      " + titleTv.getText().toString());
			backStrs.add(backBtn.getText().toString());
			titleTv.setText(myFiles.get(position).getFileName());
			titleStrs.add(titleTv.getText().toString());
			fileNum = 0;
			// Example: path /sdcard and folder DCIM give /sdcard/DCIM.
			path = path + "/" + myFiles.get(position).getFileName();
			System.out.println("path:" + path);
			updataListView(path);
		} else {
			fileAdapter.notifyDataSetInvalidated();
		}

	}

	@Override
	public void onClick(View v) {
		if (v == backLayout) {
			fileNum = 0;
			selectPath = "";
			// Back lists the parent of the folder shown; myPaths (the ticked files) stays as it is.
			path = path.substring(0, path.lastIndexOf("/"));

			// Pops one level from both stacks; the title becomes the new top of titleStrs, and
			// when no back labels remain the bar is hidden as at the root.
			if (backStrs.size() > 0) {
				backStrs.remove(backStrs.size() - 1);
				titleStrs.remove(titleStrs.size() - 1);
				titleTv.setText(titleStrs.get(titleStrs.size() - 1));
				if (backStrs.size() == 0) {
					backLayout.setVisibility(View.GONE);
				} else {
					backBtn.setText(backStrs.get(backStrs.size() - 1));
				}
			}
			updataListView(path);
		} else if (v == cancleBtn) {
			finish();
		} else if (v == okBtn) {
			// OK needs at least one ticked name; it returns the names under filenamelist and
			// tmpmap, whose tempKey entry is myPaths, under pathmap, with result code 4.
			if (!fileNameList.isEmpty()) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra("filenamelist", fileNameList);
				Bundle bundle = new Bundle();
				bundle.putSerializable("pathmap", tmpmap);
				intent.putExtras(bundle);
				setResult(4, intent);
				finish();
			} else {
				DialogUtil.showToast(this, "您没有选择附件，请选择附件");
			}
		}
	}

	/**
	 * Builds the rows for one folder. An empty path means the storage root, and a null listing
	 * from an unreadable path or a non-folder gives an empty list. Folders are always kept, files
	 * only when fileType is null or the name ends with it. Each folder goes in at index fileNum,
	 * so the entries a.txt, d1, b.pdf, d2 become d1, d2, a.txt, b.pdf.
	 */
	public List<MyFile> openFile(String path) {
		if (path.equals("")) {
			path = Environment.getExternalStorageDirectory().getPath();
		}
		List<MyFile> myFiles = new ArrayList<MyFile>();
		File file = new File(path);
		File[] files = file.listFiles();
		if (files != null && files.length > 0) {
			for (File f : files) {
				MyFile myFile = new MyFile();
				myFile.setFileName(f.getName());
				if (f.isDirectory()) {
					myFile.setIsdir(true);
					myFile.setChecked(false);
					myFile.setFileImage(R.drawable.ic_folder);
					myFiles.add(fileNum, myFile);
					fileNum++;
				} else {

					if (fileType != null) {
						if (f.getName().endsWith(fileType)) {
							myFile.setChecked(false);
							myFile.setIsdir(false);
							myFile.setFileImage(R.drawable.ic_file);
							myFiles.add(myFile);
						}
					} else {
						myFile.setChecked(false);
						myFile.setIsdir(false);
						myFile.setFileImage(R.drawable.ic_file);
						myFiles.add(myFile);
					}

				}

			}
		}
		return myFiles;

	}

	/**
	 * Keeps a row's child views in the row's tag so a recycled row skips the findViewById lookups.
	 */
	public final class ViewHolder {

		private ImageView imageView;
		private TextView textView;
		private CheckBox checkBox;
	}

	public class FileAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public FileAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return myFiles.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The item id is the position; getView stores it as the checkbox tag and the listener
			// parses it back.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater
						.inflate(R.layout.item_wenjian, parent, false);

				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.file_img);
				holder.textView = (TextView) convertView
						.findViewById(R.id.file_tv);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.selectfileCheckBox);
				// 将holder保存到converView中去
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// 设置position
			holder.textView.setText(String.valueOf(getItemId(position)));
			holder.checkBox.setTag(String.valueOf(getItemId(position)));
			// Detaches the recycled row's old listener before setChecked; otherwise restoring the
			// tick would fire it for a different position.
			holder.checkBox.setOnCheckedChangeListener(null);
			// 如果map不为空的情况
			if (isCheckMap != null && isCheckMap.containsKey(position)) {
				// 如果标记为true那么就勾选上
				holder.checkBox.setChecked(isCheckMap.get(position));
			} else {
				holder.checkBox.setChecked(false);
			}

			// 设置值，如果是文件夹，则没有选择框
			if (myFiles.get(position).isIsdir()) {
				holder.imageView
						.setBackgroundResource(R.drawable.wenjianjia_img);
				// 隐藏checkbox
				holder.checkBox.setVisibility(View.INVISIBLE);
			} else {
				holder.imageView.setBackgroundResource(R.drawable.wenjian_img);
				// 显示checkbox
				holder.checkBox.setVisibility(View.VISIBLE);

			}

			holder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// checkboxId is the row position read from the tag, and it keys
							// isCheckMap.
							int checkboxId = Integer.parseInt(buttonView.getTag()
									.toString());
							myFiles.get(position).setChecked(isChecked);
							if (path.equals("/")) {
								selectPath = path
										+ myFiles.get(position).getFileName();
							} else {
								selectPath = path
										+ "/"
										+ myFiles.get(position).getFileName();
							}
							// A tick adds the file only when its path is not yet stored, so the
							// same path never enters myPaths twice and a repeated tick changes
							// nothing.
							if (isChecked && !myPaths.contains(selectPath)) {

								isCheckMap.put(checkboxId, isChecked);
								myPaths.add(selectPath);
								Log.i("dengtest======mypaths", myPaths
										.toString());
								fileNameList.add(myFiles.get(position)
										.getFileName());
								pathMap.put(tempKey, myPaths);
								fileNameMap.put(tempKey, fileNameList);
								tmpmap.setMap(pathMap);
							} else if (!isChecked) {
								isCheckMap.remove(checkboxId);
								myPaths.remove(selectPath);
								Log.i("dengtest======mypaths", myPaths
										.toString());
								fileNameList.remove(myFiles.get(position)
										.getFileName());
								pathMap.put(tempKey, myPaths);
								fileNameMap.put(tempKey, fileNameList);
								tmpmap.setMap(pathMap);
							}

						}
					});
			// Replaces the position text set above with the file name; only the checkbox tag keeps
			// the position.
			holder.textView.setText(myFiles.get(position).getFileName());

			return convertView;
		}

	}

}

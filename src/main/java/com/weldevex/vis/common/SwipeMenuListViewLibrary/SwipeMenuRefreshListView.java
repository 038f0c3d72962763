/*
 * A ListView with its own resizable header for pull-to-refresh and footer for load-more, both
 * driven by its own touch and scroll handling. onTouchEvent grows the header with the finger; a
 * release past headerHeight sets pullRefreshing and calls onRefresh. Scroll callbacks and footer
 * clicks go through startLoadMore, which sets pullLoading. The caller ends each round with
 * stopRefresh or stopLoadMore, and until then another refresh or load cannot start. Last refresh
 * times live in a static map shared by every instance.
 */
package com.weldevex.vis.common.SwipeMenuListViewLibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldevex.vis.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、上拉加载更多的列表（XListView式）。
 * 第0行是刷新头，所以数据下标 = position - 1；第一次setAdapter时在最后加上自己的"查看更多"脚，
 * setPullLoadEnable只显示/隐藏它，不移除（调用者用getFooterViewsCount()==1判断只有这一个脚）。
 * 下拉超过头高度松手调用onRefresh；滚到底部松手或点击脚调用onLoadMore，到stopLoadMore前不再调用。
 */
public class SwipeMenuRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉阻尼：手指移动距离 / 头增高距离 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Shared by header and footer: NORMAL is idle, READY is past the trigger point, and LOADING
	 * lasts while the listener works.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** 各列表上次刷新时间，以setListViewId给的组件ID为键 */
	private static final SparseArray<String> lastTimes = new SparseArray<String>();

	private IXListViewListener mListener;
	/**
	 * -1 means there is no previous touch point, so MOVE takes the current point as its start.
	 */
	private float lastY = -1;
	/** 本次手势最后一次是否向上推 */
	private boolean movedUp;
	private int scrollState = SCROLL_STATE_IDLE;
	/**
	 * Until setListViewId is called, every such list shares the NO_ID entry in lastTimes.
	 */
	private int listViewId = View.NO_ID;

	// 刷新头
	private View headerContainer;
	private View headerContent;
	private View headerArrow;
	private ProgressBar headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	private int headerHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	// 加载更多脚
	private View footerView;
	private View footerContent;
	private ProgressBar footerProgress;
	private TextView footerHint;
	private boolean enablePullLoad = false;
	private boolean pullLoading = false;
	private boolean footerAdded = false;
	private int footerState = STATE_NORMAL;

	public SwipeMenuRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public SwipeMenuRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SwipeMenuRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// 头：外层包一层，列表测量时才能把高度0的容器当真
		headerContainer = inflater.inflate(R.layout.xlistview_header, null);
		LinearLayout headerWrap = new LinearLayout(context);
		// The container starts at height 0 inside the wrapper, so the header is hidden; its
		// LinearLayout params hold the height that getHeaderHeight and setHeaderHeight work on.
		headerWrap.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		headerContent = headerContainer.findViewById(R.id.xlistview_header_content);
		headerArrow = headerContainer.findViewById(R.id.xlistview_header_arrow);
		headerProgress = (ProgressBar) headerContainer.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerContainer.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerContainer.findViewById(R.id.xlistview_header_time);
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// The trigger height is the content's fixed layout height, or 60 dp if none is set, for
		// example 120 px at density 2.0.
		headerHeight = lp != null && lp.height > 0 ? lp.height : (int) (60 * getResources().getDisplayMetrics().density);
		// Added in the constructor as the first, non-selectable header, so it is position 0.
		addHeaderView(headerWrap, null, false);
		showLastTime();

		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footerContent.setVisibility(View.GONE);
		// Registered through super so the list is its own scroll listener; scrollState and the
		// bottom checks depend on it.
		super.setOnScrollListener(this);
	}

	/** 第一次设置adapter时加上"查看更多"脚（只加一次） */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!footerAdded) {
			footerAdded = true;
			// The footer goes in before the adapter is handed to ListView, so the wrapping adapter
			// already includes it.
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	/** 点击头、脚行（包括调用者自己加的脚）不交给调用者，调用者按position-1取数据 */
	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int index = position - getHeaderViewsCount();
				// With only the refresh header and 5 data rows, position 0 (header) and position 6
				// (footer, index 5) are dropped, and position 3 is passed on unchanged and maps to
				// row 2.
				if (index >= 0 && index < getDataCount()) {
					listener.onItemClick(parent, view, position, id);
				}
			}
		});
	}

	/** 开关下拉刷新 */
	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/** 开关加载更多：显示/隐藏脚里的"查看更多" */
	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			// Enabling clears a pending load, so onLoadMore can fire again without stopLoadMore.
			pullLoading = false;
			footerContent.setVisibility(View.VISIBLE);
			setFooterState(STATE_NORMAL);
		} else {
			footerContent.setVisibility(View.GONE);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	/** 刷新控件的组件ID，用来记住这个列表的上次更新时间 */
	public void setListViewId(int id) {
		listViewId = id;
		showLastTime();
	}

	/** 刷新结束：收起头，记下更新时间 */
	public void stopRefresh() {
		if (pullRefreshing) {
			// pullRefreshing is cleared before the collapse so that setHeaderHeight returns the
			// header to its NORMAL look.
			pullRefreshing = false;
			// The time is kept per listViewId, so it outlives this view and shows in any list
			// later given the same id.
			lastTimes.put(listViewId, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
			showLastTime();
			setHeaderHeight(0);
		}
	}

	/** 加载更多结束，之后可以再加载 */
	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			movedUp = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			// Positive dy means the finger moved down; a zero move keeps the previous direction in
			// movedUp.
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (dy != 0) {
				movedUp = dy < 0;
			}
			int visible = getHeaderHeight();
			// The header follows the finger only at the top of the list, when refresh is allowed
			// and not running, and only if it already shows or the finger pulls down; once open it
			// also shrinks as the finger moves up.
			if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0 && (visible > 0 || dy > 0)) {
				// Damped by OFFSET_RADIO, so a 90 px pull adds 50 px of header; setSelection(0)
				// keeps the list pinned to the top while it grows.
				setHeaderHeight(visible + (int) (dy / OFFSET_RADIO));
				setSelection(0);
			}
			break;
		default:
			// Every action other than DOWN and MOVE ends the drag. Only a real UP can start a
			// refresh; a CANCEL just collapses the header.
			lastY = -1;
			if (getHeaderHeight() > 0) {
				// Example: with headerHeight 120, a 270 px pull opens 150 px; on release the
				// header snaps to 120 and onRefresh runs.
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && enablePullRefresh && !pullRefreshing
						&& getHeaderHeight() > headerHeight) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					setHeaderHeight(headerHeight);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else if (!pullRefreshing) {
					// During a refresh the header keeps its loading height until stopRefresh.
					setHeaderHeight(0);
				}
			}
			break;
		}
		// The event still goes to ListView, so normal scrolling and clicks continue.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		scrollState = state;
		// Load-more starts when scrolling comes to rest at the bottom after an upward gesture,
		// including at the end of a fling.
		if (state == SCROLL_STATE_IDLE && movedUp && isAtBottom()) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only while the finger is dragging, the footer hint switches to READY at the bottom and
		// back to NORMAL elsewhere.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL && enablePullLoad && !pullLoading) {
			setFooterState(movedUp && isAtBottom() ? STATE_READY : STATE_NORMAL);
		}
	}

	private void startLoadMore() {
		// This check also covers footer clicks: nothing starts while a load is pending, during a
		// refresh, or when load-more is disabled.
		if (!enablePullLoad || pullLoading || pullRefreshing) {
			return;
		}
		pullLoading = true;
		setFooterState(STATE_LOADING);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	/** 已滚到最后一行且列表里有数据行 */
	private boolean isAtBottom() {
		// getCount includes header and footer rows, so this is true once the last row, normally
		// the footer, is visible. With 5 data rows the count is 7, so position 6 must be showing.
		return getDataCount() > 0 && getLastVisiblePosition() >= getCount() - 1;
	}

	/** 调用者adapter里的行数（不算头、脚） */
	private int getDataCount() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	private int getHeaderHeight() {
		return headerContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Clamped at 0 because upward finger moves pass negative heights.
		if (height < 0) {
			height = 0;
		}
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
		// During a refresh the header keeps its LOADING look at any height.
		if (!pullRefreshing) {
			setHeaderState(height > headerHeight ? STATE_READY : STATE_NORMAL);
		}
	}

	private void setHeaderState(int state) {
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		headerArrow.setRotation(state == STATE_READY ? 180 : 0);
		headerHint.setText(state == STATE_READY ? R.string.xlistview_header_hint_ready
				: state == STATE_LOADING ? R.string.xlistview_header_hint_loading : R.string.xlistview_header_hint_normal);
	}

	private void setFooterState(int state) {
		// Repeat calls are skipped once a hint is shown; an empty hint lets a call through even
		// with the same state.
		if (footerState == state && footerHint.getText().length() > 0) {
			return;
		}
		footerState = state;
		footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: state == STATE_LOADING ? R.string.xlistview_footer_hint_loading : R.string.xlistview_footer_hint_normal);
	}

	/** 头里的"上次更新时间"，没刷新过就不显示这一行 */
	private void showLastTime() {
		String time = lastTimes.get(listViewId);
		// The row holding the time is hidden while no time is recorded for this id.
		headerTime.setText(time == null ? "" : time);
		((View) headerTime.getParent()).setVisibility(time == null ? View.GONE : View.VISIBLE);
	}

	/** 刷新、加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}

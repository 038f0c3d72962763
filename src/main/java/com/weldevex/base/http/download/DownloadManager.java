/*
 * Downloads files over HttpURLConnection into one directory per manager, using one background
 * thread each time a url is started. The synchronized public methods update the url's Task in
 * tasks and start or cancel its Worker. The Worker streams bytes to rootDir/fileName, appending
 * from the existing length when resuming, and reports through finish, which removes the task on
 * success or marks it FAILED. Pause and delete set the Worker's cancelled flag, which makes it
 * stop without a callback. A new Worker first joins the previous thread for the same url, so two
 * threads never write that url's file at once.
 */
package com.weldevex.base.http.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.weldevex.base.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载管理：每个保存目录一个实例，每个url一个后台线程，文件存为 rootDir/fileName。
 * 可暂停（保留已下载部分）、继续（Range 断点续传）、删除（停止并删除文件）。
 * 回调在主线程执行。
 */
public class DownloadManager {

	private static final String TAG = "DownloadManager";
	/**
	 * Managers are keyed by the exact rootDir string, so two spellings of one directory give two
	 * managers.
	 */
	private static final Map<String, DownloadManager> managers = new HashMap<String, DownloadManager>();

	/**
	 * PAUSED and FAILED keep a task in tasks for a later continueHandler. DELETED only marks a
	 * task that was already removed, so its worker deletes the file.
	 */
	private static final int RUNNING = 0, PAUSED = 1, FAILED = 2, DELETED = 3;

	private final File rootDir;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile DownLoadCallback callback;
	/** 未完成的任务（下载中、暂停、失败），完成或删除后移除 */
	private final Map<String, Task> tasks = new HashMap<String, Task>();
	/** 每个url最近的下载线程，新线程先等它结束 */
	private final Map<String, Thread> workers = new HashMap<String, Thread>();

	private DownloadManager(String rootDir) {
		this.rootDir = new File(rootDir);
		if (!this.rootDir.exists() && !this.rootDir.mkdirs()) {
			Log.w(TAG, "无法创建下载目录: " + rootDir);
		}
	}

	/** 按保存目录取实例 */
	public static synchronized DownloadManager getDownloadManager(String rootDir) {
		if (rootDir == null) {
			throw new IllegalArgumentException("下载目录为空");
		}
		DownloadManager manager = managers.get(rootDir);
		if (manager == null) {
			manager = new DownloadManager(rootDir);
			managers.put(rootDir, manager);
		}
		return manager;
	}

	public void setDownLoadCallback(DownLoadCallback callback) {
		this.callback = callback;
	}

	/** 下载，文件名取url最后一段 */
	public void addHandler(String url) {
		addHandler(url, StringUtil.getFileNameFromUrl(url));
	}

	/** 下载并存为 fileName（重新下载）；已在下载或暂停中的url忽略 */
	public synchronized void addHandler(String url, String fileName) {
		Task task = tasks.get(url);
		// A RUNNING or PAUSED url is left alone. A FAILED or unknown url gets a new Task and
		// starts from byte zero, overwriting the file.
		if (task != null && task.state != FAILED) {
			return;
		}
		start(new Task(url, fileName), false);
	}

	/** 暂停，保留已下载部分 */
	public synchronized void pauseHandler(String url) {
		Task task = tasks.get(url);
		if (task != null && task.state == RUNNING) {
			task.state = PAUSED;
			// cancel disconnects the connection, so a worker blocked in read fails at once;
			// because cancelled is set, it leaves the partial file and the task as they are.
			task.worker.cancel();
		}
	}

	/** 从已下载部分继续；没有记录的url按其文件名续传 */
	public synchronized void continueHandler(String url) {
		Task task = tasks.get(url);
		if (task == null) {
			// An unknown url resumes from any file of that name already in rootDir, or downloads
			// from the start if there is none.
			task = new Task(url, StringUtil.getFileNameFromUrl(url));
		} else if (task.state == RUNNING) {
			return;
		}
		start(task, true);
	}

	/** 停止下载并删除文件 */
	public synchronized void deleteHandler(String url) {
		Task task = tasks.remove(url);
		if (task != null) {
			task.state = DELETED;
			task.worker.cancel();
			// 线程仍在运行时它结束时会再删一次
			new File(rootDir, task.fileName).delete();
		}
	}

	private void start(Task task, boolean resume) {
		task.state = RUNNING;
		// The previous thread is read before this one replaces it in workers, so the new worker
		// can wait for it.
		task.worker = new Worker(task, resume, workers.get(task.url));
		tasks.put(task.url, task);
		Thread thread = new Thread(task.worker, TAG + "-" + task.fileName);
		thread.setDaemon(true);
		workers.put(task.url, thread);
		thread.start();
	}

	private static class Task {
		final String url;
		final String fileName;
		volatile int state;
		Worker worker;

		Task(String url, String fileName) {
			this.url = url;
			this.fileName = fileName;
		}
	}

	/** 一次下载（开始或继续） */
	private class Worker implements Runnable {
		private final Task task;
		private final boolean resume;
		private final Thread previous;
		private volatile boolean cancelled;
		private volatile HttpURLConnection conn;

		Worker(Task task, boolean resume, Thread previous) {
			this.task = task;
			this.resume = resume;
			this.previous = previous;
		}

		void cancel() {
			cancelled = true;
			HttpURLConnection c = conn;
			if (c != null) {
				try {
					c.disconnect();
				} catch (RuntimeException e) {
					// ignore
				}
			}
		}

		@Override
		public void run() {
			File file = new File(rootDir, task.fileName);
			InputStream in = null;
			OutputStream out = null;
			try {
				if (previous != null) {
					// Waiting for the previous worker, for example one just paused or deleted,
					// keeps its last writes or its file delete from landing after this download
					// has begun.
					previous.join();
				}
				if (!rootDir.exists() && !rootDir.mkdirs()) {
					throw new IOException("无法创建下载目录: " + rootDir);
				}
				// Only a resumed download with a file on disk sends a Range header; with 1000
				// bytes on disk it asks for bytes=1000-.
				long done = resume && file.exists() ? file.length() : 0;
				conn = (HttpURLConnection) new URL(task.url).openConnection();
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(30000);
				if (done > 0) {
					conn.setRequestProperty("Range", "bytes=" + done + "-");
				}
				// A pause or delete that arrived while the connection was being set up ends the
				// run here, before getResponseCode sends the request; the finally block still
				// cleans up.
				if (cancelled) {
					return;
				}
				int code = conn.getResponseCode();
				long total;
				if (code == HttpURLConnection.HTTP_PARTIAL) {
					total = rangeTotal(conn);
					// Without a numeric Content-Range total, the size is the bytes on disk plus
					// this response's length, for example 1000 + 4000 = 5000.
					if (total < 0 && conn.getContentLength() >= 0) {
						total = done + conn.getContentLength();
					}
				} else if (code == HttpURLConnection.HTTP_OK) {
					// A 200 reply means the server ignored the Range header, so the file is
					// written again from the start instead of appended.
					done = 0;
					total = conn.getContentLength();
				} else if (code == 416 && done > 0 && rangeTotal(conn) == done) {
					total = done;	// 已下载完整
				} else {
					throw new IOException("HTTP " + code);
				}
				if (code != 416) {
					in = conn.getInputStream();
					out = new FileOutputStream(file, done > 0);
					byte[] buf = new byte[8192];
					// Because last starts at 0, the first chunk always posts progress; after that
					// there is at most one update per 500 ms.
					long begin = System.currentTimeMillis(), last = 0, session = 0;
					for (int n; (n = in.read(buf)) != -1;) {
						if (cancelled) {
							return;
						}
						out.write(buf, 0, n);
						done += n;
						session += n;
						long now = System.currentTimeMillis();
						if (now - last >= 500) {
							last = now;
							// Speed is this session's bytes over elapsed ms, scaled to KB/s:
							// 2,048,000 bytes in 1000 ms gives 2048000 * 1000 / 1024 / 1000 =
							// 2000. Bytes resumed from disk are not counted, and Math.max keeps
							// the divisor at least 1.
							postLoading(total, done, session * 1000 / 1024 / Math.max(1, now - begin));
						}
					}
					out.close();
					// Setting out to null after closing keeps the finally block from closing it a
					// second time.
					out = null;
					// An unknown total of -1 or 0 skips this check, so a stream that ends early
					// then counts as complete.
					if (total > 0 && done < total) {
						throw new IOException("连接中断（" + done + "/" + total + "）");
					}
					// Final update at 100 percent, because the 500 ms throttle may have skipped
					// the last chunks.
					postLoading(done, done, session * 1000 / 1024 / Math.max(1, System.currentTimeMillis() - begin));
				}
				finish(file, null);
			} catch (Exception e) {
				// Errors caused by pause or delete, such as the read failing after disconnect, are
				// dropped without a callback.
				if (!cancelled) {
					Log.w(TAG, "下载失败: " + task.url, e);
					finish(file, e.getMessage() != null ? e.getMessage() : e.toString());
				}
			} finally {
				close(in);
				close(out);
				if (conn != null) {
					conn.disconnect();
				}
				synchronized (DownloadManager.this) {
					// Only the thread still registered for this url removes itself, because a
					// newer start may already have put its own thread there.
					if (workers.get(task.url) == Thread.currentThread()) {
						workers.remove(task.url);
					}
				}
				// Handles a delete that came while this thread was still writing, after
				// deleteHandler's own delete.
				if (task.state == DELETED) {
					file.delete();
				}
			}
		}

		private void postLoading(final long total, final long current, final long speed) {
			// Downloads of unknown size post no progress at all. cancelled is checked again on the
			// main thread because a pause can come between post and run.
			if (total <= 0 || cancelled) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					DownLoadCallback cb = callback;
					if (cb != null && !cancelled) {
						cb.onLoading(task.url, total, current, speed);
					}
				}
			});
		}

		/** 结束：error 为 null 为成功 */
		private void finish(File file, final String error) {
			synchronized (DownloadManager.this) {
				// Checked again under the lock: if a pause or delete races with the end of the
				// stream, the pause or delete wins and no result is reported.
				if (cancelled) {
					return;
				}
				if (error == null) {
					tasks.remove(task.url);
				} else {
					// A failed task stays in tasks with its partial file, so addHandler restarts
					// it and continueHandler resumes it.
					task.state = FAILED;
				}
			}
			final String path = file.getAbsolutePath();
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The callback is read when the message runs, so whichever callback is set at
					// that moment receives the result.
					DownLoadCallback cb = callback;
					if (cb == null) {
						return;
					}
					if (error == null) {
						cb.onSuccess(task.url, path);
						cb.onSuccess(task.url);
					} else {
						cb.onFailure(task.url, error);
					}
				}
			});
		}
	}

	/** Content-Range 中的总大小（"bytes 0-99/1000" 或 "bytes *\/1000"），没有时为 -1 */
	private static long rangeTotal(HttpURLConnection conn) {
		String range = conn.getHeaderField("Content-Range");
		if (range != null && range.lastIndexOf('/') >= 0) {
			try {
				// A total written as '*' fails to parse and gives -1.
				return Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim());
			} catch (NumberFormatException e) {
				// "*"
			}
		}
		return -1;
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}

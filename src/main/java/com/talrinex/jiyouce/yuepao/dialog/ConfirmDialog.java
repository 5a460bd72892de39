/*
 * Builds a dialog from a layout and fills in the text. It reports which button was pressed to a
 * listener through a Handler message: code 0 leads to onConfirm, and any other code leads to
 * onCancel. Each button listener dismisses the dialog and then posts its own fixed code.
 */
package com.talrinex.jiyouce.yuepao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrinex.jiyouce.chuiniu.R;

/**
 * Shows a non-cancelable dialog with a text and confirm / cancel buttons.
 */
public class ConfirmDialog {
	Context context;

	public ConfirmDialog(Context context) {
		this.context = context;
	}

	public static interface ConfirmListener {
		public void onConfirm();

		public void onCancel();
	}

	public void showDialog(ConfirmListener listener, String content) {
		// The Handler binds to the calling thread's Looper. So showDialog needs a Looper thread,
		// and the listener runs there later, not inside the click.
		final Handler handler = new DialogHandler(listener);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		View v = View.inflate(context, R.layout.dialog_custome, null);
		v.setLayoutParams(param);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		((TextView) v.findViewById(R.id.dialog_custome_content)).setText(content);
		v.findViewById(R.id.dialog_custome_confirm)
				.setOnClickListener(new ConfirmClickListener(dialog, handler));
		v.findViewById(R.id.dialog_custome_cancle)
				.setOnClickListener(new CancelClickListener(dialog, handler));
		dialog.setContentView(v);
		// The back key and outside touches cannot close the dialog, so only the buttons or a
		// failed show reach the listener.
		dialog.setCancelable(false);
		// A failed show posts code 1, which the listener receives as a cancel.
		try {
			dialog.show();
		} catch (Exception e) {
			// the dialog could not be shown; notify through the handler instead
			handler.sendEmptyMessage(1);
		}
	}

	static class DialogHandler extends Handler {
		ConfirmListener listener;

		DialogHandler(ConfirmListener listener) {
			this.listener = listener;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				listener.onConfirm();
			} else {
				listener.onCancel();
			}
		}
	}

	static class DismissClickListener implements View.OnClickListener {
		Dialog dialog;
		Handler handler;
		int what;

		DismissClickListener(Dialog dialog, Handler handler, int what) {
			this.dialog = dialog;
			this.handler = handler;
			this.what = what;
		}

		@Override
		public void onClick(View v) {
			// The dialog is dismissed first, so it is gone before the posted callback runs.
			dialog.dismiss();
			handler.sendEmptyMessage(what);
		}
	}

	static class ConfirmClickListener extends DismissClickListener {
		ConfirmClickListener(Dialog dialog, Handler handler) {
			super(dialog, handler, 0);
		}
	}

	static class CancelClickListener extends DismissClickListener {
		CancelClickListener(Dialog dialog, Handler handler) {
			super(dialog, handler, 1);
		}
	}
}

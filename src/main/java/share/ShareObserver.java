package share;

import android.app.Activity;
import android.content.Context;

import com.talrelia.ckshare.exception.ShareEntityPrepareFailed;

import e.a.l;

/**
 * Base observer that ignores subscribe and complete events; subclasses supply the item handling.
 */
public abstract class ShareObserver<T> implements l<T> {
    public Context context;

    public e.a.s.d_2<Throwable> errorConsumer;

    public ShareObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(e.a.q.b_2 disposable) {

    }

    @Override
    public void onError(Throwable throwable) {
        // A set errorConsumer takes every error. Without one, only ShareEntityPrepareFailed on an
        // Activity context shows a toast; other errors are dropped.
        if (errorConsumer != null) {
            try {
                errorConsumer.accept(throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (throwable instanceof ShareEntityPrepareFailed && context instanceof Activity) {
            ShareUtils.showDebugToast(context, throwable.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}

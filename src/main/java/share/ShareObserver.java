/*
 * A base Observer for share streams whose only behavior is error handling; onSubscribe and
 * onComplete do nothing. onError hands the error to errorConsumer when one is set, printing
 * anything that consumer throws. Without a consumer, only a ShareEntityPrepareFailed with an
 * Activity context is shown through ShareUtils.showDebugToast, and other errors are dropped.
 */
package share;

import android.app.Activity;
import android.content.Context;

import com.talrelia.ckshare.exception.ShareEntityPrepareFailed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class ShareObserver<T> implements Observer<T> {
    public Context context;

    public Consumer<Throwable> errorConsumer;

    public ShareObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable throwable) {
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

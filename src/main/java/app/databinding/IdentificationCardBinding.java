/*
 * Abstract data-binding base for a form layout. It exposes a code field, a name EditText, front
 * and back images, a TextView and the included title bar binding as public final fields. titleText
 * is not a separate view: the constructor points it at the same TextView as textView25.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.utils.IdentificationCardEditText;

public abstract class IdentificationCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView25;
    @NonNull
    public final IdentificationCardEditText codeEditText;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final CommonTitleBarBinding titleBar;
    /** The submit button at the foot of the form (textView25). */
    @NonNull
    public final TextView titleText;

    public IdentificationCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView25
        , IdentificationCardEditText codeEditText
        , TextView textView13
        , EditText nameEditText
        , TextView chineseName
        , ImageView frontImage
        , ImageView backImage
        , View view5
        , CommonTitleBarBinding titleBar
        , TextView textView280
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView25 = textView25;
        this.codeEditText = codeEditText;
        this.nameEditText = nameEditText;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.titleBar = titleBar;
        // Both fields now refer to one view, so a change made through either name reaches the same
        // TextView.
        this.titleText = textView25;
        // Links the title bar binding as a child of this one, so its rebind requests go through
        // this parent.
        setContainedBinding(this.titleBar);
    }
}

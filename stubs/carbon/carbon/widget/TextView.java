// Stand-in for the Carbon library's carbon.widget.TextView, which no registry here serves: a plain
// TextView (the app uses only TextView members of it).
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Carbon's shadows, rounded corners and ripples are absent.
 */
public class TextView extends AppCompatTextView {

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for the neumorphism library's NeumorphImageView, which no registry here serves: a plain
 * AppCompat image view with the constructor that layout inflation calls, and no neumorphic drawing.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NeumorphImageView extends AppCompatImageView {
    public NeumorphImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not served here): a FrameLayout that
// shows its children at full height when expanded and shrinks to nothing when collapsed,
// animating between the two.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

  /** The states handed to {@link OnExpansionUpdateListener}. */
  public static final class State {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private State() {
    }
  }

  public interface OnExpansionUpdateListener {
    /** Called on every step: how far open it is (0 to 1) and its {@link State}. */
    void onExpansionUpdate(float expansionFraction, int state);
  }

  private static final long DURATION_MS = 300;

  /**
   * Not saved with the view's state, unlike the real layout, so a recreated view starts collapsed.
   */
  private boolean expanded;
  private float expansion;
  private ValueAnimator animator;
  private OnExpansionUpdateListener listener;

  public ExpandableLayout(Context context) {
    this(context, null);
  }

  /** Starts collapsed. */
  public ExpandableLayout(Context context, AttributeSet attrs) {
    // The attributes reach only FrameLayout: el_expanded and el_duration are not read, so it
    // starts collapsed and always animates for 300 ms.
    super(context, attrs);
    setVisibility(GONE);
  }

  /** True once expanding has begun, until collapsing begins. */
  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expand, boolean animate) {
    if (expand == expanded) {
      return;
    }
    expanded = expand;
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    final float target = expand ? 1f : 0f;
    if (!animate) {
      setExpansion(target);
      return;
    }
    final ValueAnimator running = ValueAnimator.ofFloat(expansion, target);
    running.setDuration(DURATION_MS);
    running.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
    running.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
          setExpansion(target);
        }
      }
    });
    animator = running;
    running.start();
  }

  public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
    this.listener = listener;
  }

  private void setExpansion(float value) {
    int state;
    if (value <= 0f) {
      state = State.COLLAPSED;
    } else if (value >= 1f) {
      state = State.EXPANDED;
    } else {
      state = expanded ? State.EXPANDING : State.COLLAPSING;
    }
    expansion = value;
    setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
    requestLayout();
    if (listener != null) {
      listener.onExpansionUpdate(value, state);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Only the height scales; the real layout can scale the width when its orientation is
    // horizontal.
    setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
  }
}

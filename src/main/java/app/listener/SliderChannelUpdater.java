/*
 * Updates the numeric label of one colour channel of a SliderView from a two-argument callback:
 * kind 0 writes text_red, kind 1 text_green, kind 2 text_blue, and any other kind throws
 * NullPointerException. The first argument is read as a Number and shown as its integer text. The
 * second is unboxed as a Boolean and passed to SliderView.c with the slider.
 */
package app.listener;

import android.widget.TextView;

import net.mm2d.color.chooser.SliderView;

import x.a.a.a.t_2;

public final class SliderChannelUpdater extends w.s.b.i implements w.s.a.p {
  public final int kind;
  public final Object slider;

  public SliderChannelUpdater(int kind, Object slider) {
    super(2);
    this.kind = kind;
    this.slider = slider;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    int kind = this.kind;
    TextView textView;
    if (kind != 0) {
      if (kind != 1) {
        if(kind != 2) throw null;
        int value = ((Number) p1).intValue();
        boolean z = (Boolean) p2;
        textView = (TextView) ((SliderView) slider).b(t_2.text_blue);
        w.s.b.h.b(textView, "text_blue");
        textView.setText(String.valueOf(value));
        SliderView.c((SliderView) slider, z);
        return w.n.a;
      }
      int value = ((Number) p1).intValue();
      boolean z = (Boolean) p2;
      textView = (TextView) ((SliderView) slider).b(t_2.text_green);
      w.s.b.h.b(textView, "text_green");
      textView.setText(String.valueOf(value));
      SliderView.c((SliderView) slider, z);
      return w.n.a;
    }

    // For example, p1 = 200.7 becomes 200 and the label reads "200"; a null p2 throws
    // NullPointerException on unboxing.
    int value = ((Number) p1).intValue();
    boolean z = (Boolean) p2;

    SliderView sliderView = (SliderView) this.slider;
    textView = (TextView) sliderView.b(t_2.text_red);
    w.s.b.h.b(textView, "text_red");
    textView.setText(String.valueOf(value));
    SliderView.c((SliderView) slider, z);

    return w.n.a;
  }
}

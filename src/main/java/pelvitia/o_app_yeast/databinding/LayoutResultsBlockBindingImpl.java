/*
 * Pushes the results block's bindable values into its views and recomputes only the outputs whose
 * inputs changed. The constructor collects 13 views with mapBindings, gives ten of them to the
 * superclass and keeps three itself. It then calls invalidateAll, which marks a full rebind. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the object lock, notifies listeners
 * and requests a rebind. Later, executeBindings takes and clears those bits and turns the changed
 * inputs into visibilities, colors, drawables, spacing and click listeners for the views.
 * mDirtyFlags is the only state shared between setters and binding, and every access to it is
 * inside synchronized(this).
 */
package pelvitia.o_app_yeast.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.Stain;
import pelvitia.o_app_yeast.utils.DataBindingAdapters;

public class LayoutResultsBlockBindingImpl extends LayoutResultsBlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvViability, 9);
    sViewsWithIds.put(R.id.tvViabUnit, 10);
    sViewsWithIds.put(R.id.tvConcentration, 11);
    sViewsWithIds.put(R.id.tvConcUnit, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * The viability group's visibility depends on whether the compute method is viab or manual.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group groupViability;
  /**
   * This group's visibility follows hasBud.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group mboundView6;

  public LayoutResultsBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 sets the array size, matching slots 0 to 12. The private constructor does the
    // casting.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LayoutResultsBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which is consistent with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // The binding tags used by mapBindings are cleared from the bound views once they have been
    // placed in fields.
    this.circBud.setTag(null);
    this.circConcentration.setTag(null);
    this.circViability.setTag(null);
    this.ivCalculator.setTag(null);
    this.ivViabilityWarning.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.groupViability = (androidx.constraintlayout.widget.Group) bindings[1];
    this.groupViability.setTag(null);
    this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
    this.mboundView6.setTag(null);
    this.tvBud.setTag(null);
    // Tagging the root lets a later bind call on the same view find this binding.
    setRootTag(root);
    // Sets the full-rebind bit so the first binding pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8000 is part of every top-level mask in executeBindings except 0x20000000. That
        // bit is itself set only from inside the 0x8090 block, which includes 0x8000, so a full
        // rebind reaches every view.
        mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including bits set by a setter that has not been bound yet, counts as
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // binding variable ids
    if (BR.hasBud == variableId) {
      setHasBud((boolean) variable);
    }
    else if (BR.budOnClick == variableId) {
      setBudOnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.textConcentration == variableId) {
      setTextConcentration((java.lang.String) variable);
    }
    else if (BR.viabBelow95OnClick == variableId) {
      setViabBelow95OnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.method == variableId) {
      setMethod((pelvitia.o_app_yeast.network.models.handler.ComputeMethod) variable);
    }
    else if (BR.textBud == variableId) {
      setTextBud((java.lang.String) variable);
    }
    else if (BR.isCalculable == variableId) {
      setIsCalculable((boolean) variable);
    }
    else if (BR.isLowViability == variableId) {
      setIsLowViability((boolean) variable);
    }
    else if (BR.viabBelow90OnClick == variableId) {
      setViabBelow90OnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.textViability == variableId) {
      setTextViability((java.lang.String) variable);
    }
    else if (BR.textOther == variableId) {
      setTextOther((java.lang.String) variable);
    }
    else if (BR.calcBtnOnClick == variableId) {
      setCalcBtnOnClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.stain == variableId) {
      setStain((pelvitia.o_app_yeast.network.models.handler.Stain) variable);
    }
    else if (BR.isViabilityBelow90 == variableId) {
      setIsViabilityBelow90((boolean) variable);
    }
    else if (BR.bigDistanceBetweenCircles == variableId) {
      setBigDistanceBetweenCircles((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasBud(boolean HasBud) {
    this.mHasBud = HasBud;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasBud);
    super.requestRebind();
  }
  @Override
  public void setBudOnClick(@Nullable android.view.View.OnClickListener BudOnClick) {
    this.mBudOnClick = BudOnClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.budOnClick);
    super.requestRebind();
  }
  @Override
  public void setTextConcentration(@Nullable java.lang.String TextConcentration) {
    this.mTextConcentration = TextConcentration;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.textConcentration);
    super.requestRebind();
  }
  @Override
  public void setViabBelow95OnClick(@Nullable android.view.View.OnClickListener ViabBelow95OnClick) {
    this.mViabBelow95OnClick = ViabBelow95OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viabBelow95OnClick);
    super.requestRebind();
  }
  @Override
  public void setMethod(@Nullable pelvitia.o_app_yeast.network.models.handler.ComputeMethod Method) {
    this.mMethod = Method;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.method);
    super.requestRebind();
  }
  @Override
  public void setTextBud(@Nullable java.lang.String TextBud) {
    this.mTextBud = TextBud;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.textBud);
    super.requestRebind();
  }
  @Override
  public void setIsCalculable(boolean IsCalculable) {
    this.mIsCalculable = IsCalculable;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.isCalculable);
    super.requestRebind();
  }
  @Override
  public void setIsLowViability(boolean IsLowViability) {
    this.mIsLowViability = IsLowViability;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.isLowViability);
    super.requestRebind();
  }
  @Override
  public void setViabBelow90OnClick(@Nullable android.view.View.OnClickListener ViabBelow90OnClick) {
    this.mViabBelow90OnClick = ViabBelow90OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viabBelow90OnClick);
    super.requestRebind();
  }
  @Override
  public void setTextViability(@Nullable java.lang.String TextViability) {
    this.mTextViability = TextViability;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.textViability);
    super.requestRebind();
  }
  @Override
  public void setTextOther(@Nullable java.lang.String TextOther) {
    this.mTextOther = TextOther;
  }
  @Override
  public void setCalcBtnOnClick(@Nullable android.view.View.OnClickListener CalcBtnOnClick) {
    this.mCalcBtnOnClick = CalcBtnOnClick;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.calcBtnOnClick);
    super.requestRebind();
  }
  @Override
  public void setStain(@Nullable pelvitia.o_app_yeast.network.models.handler.Stain Stain) {
    this.mStain = Stain;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.stain);
    super.requestRebind();
  }
  @Override
  public void setIsViabilityBelow90(boolean IsViabilityBelow90) {
    this.mIsViabilityBelow90 = IsViabilityBelow90;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.isViabilityBelow90);
    super.requestRebind();
  }
  @Override
  public void setBigDistanceBetweenCircles(boolean BigDistanceBetweenCircles) {
    this.mBigDistanceBetweenCircles = BigDistanceBetweenCircles;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BR.bigDistanceBetweenCircles);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means changes inside bound objects never trigger a rebind by themselves;
    // only setter calls do.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and reset together under the lock. A setter that runs during binding
    // therefore sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals once so that the whole pass works on one consistent set of
    // values.
    boolean hasBud = mHasBud;
    View.OnClickListener budOnClick = mBudOnClick;
    String textConcentration = mTextConcentration;
    View.OnClickListener viabBelow95OnClick = mViabBelow95OnClick;
    ComputeMethod method = mMethod;
    String textBud = mTextBud;
    boolean isCalculable = mIsCalculable;
    boolean isLowViability = mIsLowViability;
    View.OnClickListener viabBelow90OnClick = mViabBelow90OnClick;
    String textViability = mTextViability;
    View.OnClickListener calcBtnOnClick = mCalcBtnOnClick;
    Stain stain = mStain;
    boolean isViabilityBelow90 = mIsViabilityBelow90;
    boolean bigDistanceBetweenCircles = mBigDistanceBetweenCircles;
    int hasBudVisibility = 0;
    boolean viabOrManual = false;
    int viabOrManualVisibility = 0;
    int isCalculableVisibility = 0;
    int stainColor = 0;
    Drawable viabilityWarningDrawable = null;
    float circlesSpacing = 0f;
    int isLowViabilityVisibility = 0;
    View.OnClickListener viabilityWarningOnClick = null;
    int viabilityWarningVisibility = 0;

    // Runs when hasBud is dirty or on a full rebind. True gives VISIBLE and false gives GONE,
    // applied to mboundView6 at the end.
    if ((dirtyFlags & 0x8001L) != 0) {
        if((dirtyFlags & 0x8001L) != 0) {
            if(hasBud) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }

        // read hasBud ? View.VISIBLE : View.GONE
        hasBudVisibility = (hasBud) ? View.VISIBLE : View.GONE;
    }

    // Runs when method or isLowViability is dirty. ComputeMethod.isViabOrManual is called once
    // here, and its result feeds both the group visibility and the warning icon visibility.
    if ((dirtyFlags & 0x8090L) != 0) {

        // read ComputeMethod.isViabOrManual(method)
        viabOrManual = ComputeMethod.isViabOrManual(method);
        if((dirtyFlags & 0x8010L) != 0) {
            if(viabOrManual) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // Setting 0x20000000 when viabOrManual is true is what enables the isLowViability block
        // further down. When it is false, that block is skipped.
        if((dirtyFlags & 0x8090L) != 0) {
            if(viabOrManual) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        // The visibility is INVISIBLE rather than GONE when the method is not viab or manual.
        if((dirtyFlags & 0x8010L) != 0) {

                // read ComputeMethod.isViabOrManual(method) ? View.VISIBLE : View.INVISIBLE
                viabOrManualVisibility = (viabOrManual) ? View.VISIBLE : View.INVISIBLE;
        }
    }

    if ((dirtyFlags & 0x8040L) != 0) {
        if((dirtyFlags & 0x8040L) != 0) {
            if(isCalculable) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }

        // read isCalculable ? View.VISIBLE : View.GONE
        isCalculableVisibility = (isCalculable) ? View.VISIBLE : View.GONE;
    }

    // Runs when stain is dirty. The check is a reference comparison, so a null stain or any other
    // value gets violet, and only METHYLENE_BLUE gets blue. The color is resolved from
    // circViability.
    if ((dirtyFlags & 0x9000L) != 0) {

        // read stain == METHYLENE_BLUE
        boolean stainIsMethyleneBlue = (stain) == (Stain.METHYLENE_BLUE);
        if((dirtyFlags & 0x9000L) != 0) {
            if(stainIsMethyleneBlue) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }

        // read stain == METHYLENE_BLUE ? @color/blue : @color/violet
        stainColor = ((stainIsMethyleneBlue) ? (getColorFromResource(circViability, R.color.blue)) : (getColorFromResource(circViability, R.color.violet)));
    }

    // Runs when isViabilityBelow90 or either warning listener changes, because all three feed the
    // listener chosen at 681.
    if ((dirtyFlags & 0xa108L) != 0) {
        if((dirtyFlags & 0xa108L) != 0) {
            if(isViabilityBelow90) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        if((dirtyFlags & 0xa000L) != 0) {
            if(isViabilityBelow90) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        // The drawable is reloaded only when isViabilityBelow90 changes or on a full rebind.
        // Changing a listener alone does not reload it. True selects the red icon and false the
        // orange one.
        if((dirtyFlags & 0xa000L) != 0) {

                // read isViabilityBelow90 ? @drawable/ic_twotone_report_problem_red_24 : @drawable/ic_twotone_report_problem_orange_24
                viabilityWarningDrawable = ((isViabilityBelow90) ? (AppCompatResources.getDrawable(ivViabilityWarning.getContext(), R.drawable.ic_twotone_report_problem_red_24)) : (AppCompatResources.getDrawable(ivViabilityWarning.getContext(), R.drawable.ic_twotone_report_problem_orange_24)));
        }
    }

    // Converts the chosen dimension resource to pixels through circViability's resources, then
    // hands it to the margin adapter at 711.
    if ((dirtyFlags & 0xc000L) != 0) {
        if((dirtyFlags & 0xc000L) != 0) {
            if(bigDistanceBetweenCircles) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }

        // read bigDistanceBetweenCircles ? @dimen/spacing_big_between_circles_batch_results : @dimen/spacing_small_between_circles_batch_results
        circlesSpacing = ((bigDistanceBetweenCircles) ? (circViability.getResources().getDimension(R.dimen.spacing_big_between_circles_batch_results)) : (circViability.getResources().getDimension(R.dimen.spacing_small_between_circles_batch_results)));
    }

    // Reached only when viabOrManual was true in this pass. For example, a viab method with
    // isLowViability false gives GONE.
    if ((dirtyFlags & 0x20000000L) != 0) {
        if((dirtyFlags & 0x20000000L) != 0) {
            if(isLowViability) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }

        // read isLowViability ? View.VISIBLE : View.GONE
        isLowViabilityVisibility = (isLowViability) ? View.VISIBLE : View.GONE;
    }

    // For example, isViabilityBelow90 true attaches viabBelow90OnClick to the warning icon, and
    // false attaches viabBelow95OnClick.
    if ((dirtyFlags & 0xa108L) != 0) {

        // read isViabilityBelow90 ? viabBelow90OnClick : viabBelow95OnClick
        viabilityWarningOnClick = ((isViabilityBelow90) ? (viabBelow90OnClick) : (viabBelow95OnClick));
    }
    // When viabOrManual is false this gives INVISIBLE whatever isLowViability is, so the unset
    // isLowViabilityVisibility is never used.
    if ((dirtyFlags & 0x8090L) != 0) {

        // read ComputeMethod.isViabOrManual(method) ? (isLowViability ? View.VISIBLE : View.GONE) : View.INVISIBLE
        viabilityWarningVisibility = ((viabOrManual) ? (isLowViabilityVisibility) : (View.INVISIBLE));
    }

    if ((dirtyFlags & 0x8020L) != 0) {
        TextViewBindingAdapter.setText(this.circBud, textBud);
    }
    // The circle and its label share one listener, so tapping either one does the same thing.
    if ((dirtyFlags & 0x8002L) != 0) {
        this.circBud.setOnClickListener(budOnClick);
        this.tvBud.setOnClickListener(budOnClick);
    }
    if ((dirtyFlags & 0x8004L) != 0) {
        TextViewBindingAdapter.setText(this.circConcentration, textConcentration);
    }
    if ((dirtyFlags & 0x9000L) != 0) {
        // The background tint is applied only on API 21 or later; older devices keep the layout's
        // default background.
        if (getBuildSdkInt() >= 21) {
            this.circViability.setBackgroundTintList(Converters.convertColorToColorStateList(stainColor));
        }
    }
    if ((dirtyFlags & 0x8200L) != 0) {
        TextViewBindingAdapter.setText(this.circViability, textViability);
    }
    if ((dirtyFlags & 0xc000L) != 0) {
        // The spacing from 653 goes to the app's DataBindingAdapters.setLayoutGoneMarginStart for
        // circViability.
        DataBindingAdapters.setLayoutGoneMarginStart(this.circViability, circlesSpacing);
    }
    if ((dirtyFlags & 0x8800L) != 0) {
        this.ivCalculator.setOnClickListener(calcBtnOnClick);
    }
    if ((dirtyFlags & 0x8040L) != 0) {
        this.ivCalculator.setVisibility(isCalculableVisibility);
    }
    // The listener chosen at 681 is attached on its own mask, independent of the visibility and
    // drawable updates below.
    if ((dirtyFlags & 0xa108L) != 0) {
        this.ivViabilityWarning.setOnClickListener(viabilityWarningOnClick);
    }
    if ((dirtyFlags & 0x8090L) != 0) {
        this.ivViabilityWarning.setVisibility(viabilityWarningVisibility);
    }
    if ((dirtyFlags & 0xa000L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivViabilityWarning, viabilityWarningDrawable);
    }
    if ((dirtyFlags & 0x8010L) != 0) {
        this.groupViability.setVisibility(viabOrManualVisibility);
    }
    if ((dirtyFlags & 0x8001L) != 0) {
        this.mboundView6.setVisibility(hasBudVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasBud
      flag 1 (0x2L): budOnClick
      flag 2 (0x4L): textConcentration
      flag 3 (0x8L): viabBelow95OnClick
      flag 4 (0x10L): method
      flag 5 (0x20L): textBud
      flag 6 (0x40L): isCalculable
      flag 7 (0x80L): isLowViability
      flag 8 (0x100L): viabBelow90OnClick
      flag 9 (0x200L): textViability
      flag 10 (0x400L): textOther
      flag 11 (0x800L): calcBtnOnClick
      flag 12 (0x1000L): stain
      flag 13 (0x2000L): isViabilityBelow90
      flag 14 (0x4000L): bigDistanceBetweenCircles
      flag 15 (0x8000L): invalidateAll
      flag 16 (0x10000L): isCalculable ? View.VISIBLE : View.GONE
      flag 17 (0x20000L): isCalculable ? View.VISIBLE : View.GONE
      flag 18 (0x40000L): ComputeMethod.isViabOrManual(method) ? View.VISIBLE : View.INVISIBLE
      flag 19 (0x80000L): ComputeMethod.isViabOrManual(method) ? View.VISIBLE : View.INVISIBLE
      flag 20 (0x100000L): isLowViability ? View.VISIBLE : View.GONE
      flag 21 (0x200000L): isLowViability ? View.VISIBLE : View.GONE
      flag 22 (0x400000L): hasBud ? View.VISIBLE : View.GONE
      flag 23 (0x800000L): hasBud ? View.VISIBLE : View.GONE
      flag 24 (0x1000000L): isViabilityBelow90 ? viabBelow90OnClick : viabBelow95OnClick
      flag 25 (0x2000000L): isViabilityBelow90 ? viabBelow90OnClick : viabBelow95OnClick
      flag 26 (0x4000000L): isViabilityBelow90 ? @drawable/ic_twotone_report_problem_red_24 : @drawable/ic_twotone_report_problem_orange_24
      flag 27 (0x8000000L): isViabilityBelow90 ? @drawable/ic_twotone_report_problem_red_24 : @drawable/ic_twotone_report_problem_orange_24
      flag 28 (0x10000000L): ComputeMethod.isViabOrManual(method) ? (isLowViability ? View.VISIBLE : View.GONE) : View.INVISIBLE
      flag 29 (0x20000000L): ComputeMethod.isViabOrManual(method) ? (isLowViability ? View.VISIBLE : View.GONE) : View.INVISIBLE
      flag 30 (0x40000000L): stain == METHYLENE_BLUE ? @color/blue : @color/violet
      flag 31 (0x80000000L): stain == METHYLENE_BLUE ? @color/blue : @color/violet
      flag 32 (0x100000000L): bigDistanceBetweenCircles ? @dimen/spacing_big_between_circles_batch_results : @dimen/spacing_small_between_circles_batch_results
      flag 33 (0x200000000L): bigDistanceBetweenCircles ? @dimen/spacing_big_between_circles_batch_results : @dimen/spacing_small_between_circles_batch_results
    flag mapping end*/
}

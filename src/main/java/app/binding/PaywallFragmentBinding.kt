/*
 * Binds a paywall screen's views to a PromoViewModel and turns taps into selection, purchase,
 * close and link actions. Each observable field of the view model has its own bit in flags_, set
 * by onFieldChange, while 0x4000 marks a new view model and 0x8000 marks the first pass after
 * construction. executeBindings takes and clears those bits, re-reads only the fields whose bits
 * are set, and updates only the views that depend on them. Each tap reaches onClick with a source
 * id from 1 to 7, and that id chooses the action.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.media3.ui.PlayerView
import com.selnodex.Selnodex
import com.selnodex.models.ProductModel
import callback.ClickListener
import com.skylum.garlavia.R
import androidx.media3.exoplayer.ExoPlayer
import callback.ClickHandler
import app.editor.EditModeState
import app.editor.EditorNavigator
import app.editor.EditorOrigin
import app.editor.PurchaseCallback
import app.editor.tools.PromoViewModel
import app.editor.tools.PurchaseState
import app.tracking.TrackingTask

/**
 * Takes the 25-slot view array that mapBindings builds, and gives slot 1 to the superclass as the
 * player view. This class is also the ClickHandler that every ClickListener created in init is
 * handed.
 */
class PaywallFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : PlayerBinding(bindingComponent, root, bindings[1] as PlayerView), ClickHandler {
    /**
     * Each field block below runs when the field's own bit or bit 14 or bit 15 is set, which is
     * why every mask has 0xc000 in it. For example, 0xc002 is bit 1 (selectedProduct3) plus bits
     * 14 and 15, so a change to selectedProduct3 refreshes priceText alone.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // The flags are copied and cleared under the lock, so a field change that comes during
        // this pass sets flags_ again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = flags_
            flags_ = 0L
        }
        // The view model may be null, and then every read below gives null, 0 or false.
        val vm: PromoViewModel? = viewModel
        var purchasingField: ObservableField<*>? = null
        var purchasingValue: Boolean? = null
        var price: String? = null
        var anyProducts = false
        var moreThanTwoProducts = false
        var moreThanOneProduct = false
        var firstSelected = false
        var secondSelected = false
        var thirdSelected = false
        var hasSelection = false
        var notPurchasing = false
        var purchasing = false
        var notPurchasingVisible = false
        var introOffer = false
        var success = false
        var showBusy = false
        var unknownState = false
        var canceledState = false
        var priceInfo: String? = null
        var priceInfo2: String? = null
        var title1: String? = null
        var title2: String? = null
        var title3: String? = null
        var colors: Collection<*>? = null
        var promoInstance: ExoPlayer? = null

        // 0xffff covers bits 0 to 15: any field bit, a new view model or the first pass.
        if ((dirtyFlags and 0xffffL) != 0L) {
            if ((dirtyFlags and 0xc001L) != 0L) {
                val playerField = vm?.promoPlayer
                // updateRegistration re-registers the current observable under local id 0, so
                // later changes call onFieldChange(0, ...) and set bit 0. Each block that follows
                // does the same with its own id.
                updateRegistration(0, playerField)
                promoInstance = playerField?.get() as ExoPlayer?
            }
            if ((dirtyFlags and 0xc002L) != 0L) {
                val productField = vm?.selectedProduct3
                updateRegistration(1, productField)
                val product: ProductModel? = productField?.get() as ProductModel?
                price = product?.localizedPrice
            }
            // The product count drives all three plan containers: for example, a count of 2 shows
            // annualPlanContainer and monthlyPlanContainer but hides planContainer.
            if ((dirtyFlags and 0xc004L) != 0L) {
                val countField = vm?.productCount
                updateRegistration(2, countField)
                val count: Int = ViewDataBinding.safeUnbox(countField?.get() as Int?)
                moreThanTwoProducts = count > 2
                moreThanOneProduct = count > 1
                anyProducts = count > 0
            }
            // Builds the text "<price> / <period>" for priceDetailText and reads whether the
            // intro-offer label should show. introOffer stays false when no product is selected.
            if ((dirtyFlags and 0xc008L) != 0L) {
                val productField = vm?.selectedProduct1
                updateRegistration(3, productField)
                val product: ProductModel? = productField?.get() as ProductModel?
                var subscriptionPeriod: String? = null
                var productPrice: String? = null
                if (product != null) {
                    subscriptionPeriod = product.localizedSubscriptionPeriod
                    introOffer = product.introductoryOfferEligibility
                    productPrice = product.localizedPrice
                }
                priceInfo = productPrice + " / " + subscriptionPeriod
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val titleField = vm?.title3
                updateRegistration(4, titleField)
                title3 = titleField?.get() as String?
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val titleField = vm?.title1
                updateRegistration(5, titleField)
                title1 = titleField?.get() as String?
            }
            // 0xc140 adds bit 8 (isPurchasing) to the selectedIndex bit, because the purchase
            // button's enabled state depends on both fields.
            val selectionFlags = dirtyFlags and 0xc140L
            if (selectionFlags != 0L) {
                val indexField = vm?.selectedIndex
                updateRegistration(6, indexField)
                val position: Int = ViewDataBinding.safeUnbox(indexField?.get() as Int?)
                // Only a change to selectedIndex itself, bit 6, recomputes which of the three
                // containers is marked selected. Index 0 marks annualPlanContainer, 1 marks
                // monthlyPlanContainer and 2 marks planContainer, which matches the click mapping
                // in onClick.
                if ((dirtyFlags and 0xc040L) != 0L) {
                    firstSelected = position == 0
                    secondSelected = position == 1
                    thirdSelected = position == 2
                }
                // A null index unboxes to 0, so a missing view model still counts as having a
                // selection.
                hasSelection = position >= 0
                // With a selection the purchasing state is read again below to enable the purchase button
                if (hasSelection) dirtyFlags = dirtyFlags or 0x20000L
                else dirtyFlags = dirtyFlags or 0x10000L
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val successField = vm?.isSuccess
                updateRegistration(7, successField)
                success = ViewDataBinding.safeUnbox(successField?.get() as Boolean?)
            }
            // notPurchasingVisible is simply the negation of the purchasing flag. It controls
            // badgeText, while the spinner shows the flag itself.
            if ((dirtyFlags and 0xc100L) != 0L) {
                purchasingField = vm?.isPurchasing
                updateRegistration(8, purchasingField)
                purchasingValue = purchasingField?.get() as Boolean?
                purchasing = ViewDataBinding.safeUnbox(purchasingValue)
                notPurchasing = !purchasing
                notPurchasingVisible = ViewDataBinding.safeUnbox(notPurchasing)
            }
            // Gives the same "<price> / <period>" text as the first product, but for
            // secondaryPriceText, and does not read the intro-offer flag.
            if ((dirtyFlags and 0xc200L) != 0L) {
                val productField = vm?.selectedProduct2
                updateRegistration(9, productField)
                val product: ProductModel? = productField?.get() as ProductModel?
                var productPrice: String? = null
                var subscriptionPeriod: String? = null
                if (product != null) {
                    productPrice = product.localizedPrice
                    subscriptionPeriod = product.localizedSubscriptionPeriod
                }
                priceInfo2 = productPrice + " / " + subscriptionPeriod
            }
            // The busy flag decides whether closeButton is visible.
            if ((dirtyFlags and 0xc400L) != 0L) {
                val busyField = vm?.busy
                updateRegistration(10, busyField)
                showBusy = ViewDataBinding.safeUnbox(busyField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0xc800L) != 0L) {
                val titleField = vm?.title2
                updateRegistration(11, titleField)
                title2 = titleField?.get() as String?
            }
            // Bit 12 is 0x1000. Only this field and the two 0xc000 bits rebuild the title
            // gradient.
            if ((dirtyFlags and 0xd000L) != 0L) {
                val colorsField = vm?.gradientColors
                updateRegistration(12, colorsField)
                colors = colorsField?.get() as ArrayList<*>?
            }
            // Both states stay false when the state is null, which hides the retry, manage and
            // unknown-state views.
            if ((dirtyFlags and 0xe000L) != 0L) {
                val stateField = vm?.purchaseState
                updateRegistration(13, stateField)
                val state: PurchaseState? = stateField?.get() as PurchaseState?
                if (state != null) {
                    unknownState = state === PurchaseState.UNKNOWN
                    canceledState = state === PurchaseState.CANCELED
                }
            }
        }
        // Bit 0x20000 is set only at the selection step above, when the index is 0 or more. It
        // re-reads isPurchasing even if bit 8 was not dirty, so notPurchasing is current when the
        // enabled state is computed.
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (vm != null) purchasingField = vm.isPurchasing
            updateRegistration(8, purchasingField)
            // When the view model is null, the value read at the bit-8 step is used instead, and a
            // null unboxes to false.
            purchasing = ViewDataBinding.safeUnbox(
                if (purchasingField != null) purchasingField.get() as Boolean? else purchasingValue
            )
            notPurchasing = !purchasing
        }
        val enabledFlags = dirtyFlags and 0xc140L
        // The button is enabled only when a plan index of 0 or more is set and no purchase is
        // running. For example, index 1 with isPurchasing true gives false.
        val purchaseEnabled = if (enabledFlags == 0L || !hasSelection) false else notPurchasing

        if ((dirtyFlags and 0xc004L) != 0L) {
            com.bumptech.glide.e_2.setVisible(planContainer, moreThanTwoProducts)
            com.bumptech.glide.e_2.setVisible(annualPlanContainer, anyProducts)
            com.bumptech.glide.e_2.setVisible(monthlyPlanContainer, moreThanOneProduct)
        }
        // Bit 0x8000 is set only by init, so the click listeners are wired and the spinner
        // animation is started once per binding.
        if ((dirtyFlags and 0x8000L) != 0L) {
            planContainer.setOnClickListener(annualPlanListener)
            purchaseContainer.setOnClickListener(purchaseListener)
            // The background is set to the animation resource before the cast, because the cast
            // relies on that resource giving an AnimationDrawable.
            spinnerView.setBackgroundResource(R.drawable.spin_animation)
            val anim: AnimationDrawable = spinnerView.getBackground() as AnimationDrawable
            anim.start()
            privacyText.setOnClickListener(privacyListener)
            termsText.setOnClickListener(termsListener)
            closeButton.setOnClickListener(closeListener)
            annualPlanContainer.setOnClickListener(planSelectListener)
            monthlyPlanContainer.setOnClickListener(monthlyPlanListener)
        }
        if ((dirtyFlags and 0xc040L) != 0L) {
            com.bumptech.glide.e_2.setSelected(planContainer, thirdSelected)
            com.bumptech.glide.e_2.setSelected(annualPlanContainer, firstSelected)
            com.bumptech.glide.e_2.setSelected(monthlyPlanContainer, secondSelected)
        }
        if ((dirtyFlags and 0xc010L) != 0L) TextViewBindingAdapter.setText(
            titleText,
            title3
        )
        if ((dirtyFlags and 0xc002L) != 0L) TextViewBindingAdapter.setText(
            priceText,
            price
        )
        // The enabled state is written only when selectedIndex, isPurchasing or a whole rebind is
        // dirty. Otherwise purchaseEnabled would be a default false and would wrongly disable the
        // button.
        if (enabledFlags != 0L)
            purchaseContainer.setEnabled(purchaseEnabled)
        if ((dirtyFlags and 0xc100L) != 0L) {
            com.bumptech.glide.e_2.setVisible(badgeText, notPurchasingVisible)
            com.bumptech.glide.e_2.setVisible(spinnerView, purchasing)
        }
        // The gradient spans the width of the text as drawn. Because of the !! cast,
        // gradientColors must be non-null here, and LinearGradient needs at least two colours.
        if ((dirtyFlags and 0xd000L) != 0L) {
            val gradientView: TextView = gradientTitleText
            val text: CharSequence = gradientView.getText()
            // Width is the pixel length of the text at the current paint, and height is the text
            // size. For a title measuring 300 px at a 60 px size, the gradient runs diagonally
            // from (0,0) to (300,60).
            val width: Float = gradientView.getPaint().measureText(text.toString())
            val height: Float = gradientView.getTextSize()
            val colorsArray = IntArray(colors!!.size)
            var i = 0
            for (value in colors) {
                // Each element must be a Number, and it is truncated to an int colour value.
                colorsArray[i] = (value as Number).toInt()
                i++
            }
            // With null positions the colours are spread evenly along the line, and CLAMP repeats
            // the end colours beyond it.
            val shader: LinearGradient =
                LinearGradient(
                    0.0f, 0.0f,
                    width, height, colorsArray,
                    null, Shader.TileMode.CLAMP
                )
            gradientView.getPaint().setShader(shader)
        }
        if ((dirtyFlags and 0xc080L) != 0L) com.bumptech.glide.e_2.setVisible(
            trialBadgeContainer,
            success
        )
        // The close button's visibility follows the busy flag.
        if ((dirtyFlags and 0xc400L) != 0L) com.bumptech.glide.e_2.setVisible(
            closeButton,
            showBusy
        )
        // UNKNOWN shows both the icon and the retry button, and CANCELED shows the manage button.
        // Any other state hides all three.
        if ((dirtyFlags and 0xe000L) != 0L) {
            com.bumptech.glide.e_2.setVisible(unknownStateIcon, unknownState)
            com.bumptech.glide.e_2.setVisible(retryButton, unknownState)
            com.bumptech.glide.e_2.setVisible(manageButton, canceledState)
        }
        if ((dirtyFlags and 0xc020L) != 0L) TextViewBindingAdapter.setText(
            trialTitleText,
            title1
        )
        if ((dirtyFlags and 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(priceDetailText, priceInfo)
            com.bumptech.glide.e_2.setVisible(introOfferText, introOffer)
        }
        if ((dirtyFlags and 0xc800L) != 0L) TextViewBindingAdapter.setText(
            originalPriceText,
            title2
        )
        if ((dirtyFlags and 0xc200L) != 0L) TextViewBindingAdapter.setText(
            secondaryPriceText,
            priceInfo2
        )
        if ((dirtyFlags and 0xc001L) != 0L) {
            val promoView: PlayerView = playerView
            // A null player leaves any earlier player on the view in place.
            if (promoInstance != null) promoView.setPlayer(promoInstance)
        }
    }

    /**
     * True while any flag bit is set, including the first-pass bit that init sets, until
     * executeBindings clears them.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (flags_ != 0.toLong()) {
                return true
            }
        }
        return false
    }

    val annualPlanListener: ClickListener
    val closeListener: ClickListener
    val manageButton: Button
    /**
     * Starts at -1, so all bits are set until init writes its first-pass value.
     */
    var flags_: Long = -1.toLong()
    val monthlyPlanListener: ClickListener
    val planSelectListener: ClickListener
    val planContainer: LinearLayout
    val privacyText: TextView
    val priceDetailText: TextView
    val purchaseContainer: FrameLayout
    val purchaseListener: ClickListener
    val retryButton: Button

    /**
     * The variableId is not checked: any call is treated as the view model and cast to
     * PromoViewModel?, so a value of another type throws. Setting bit 14 re-reads every field from
     * the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as PromoViewModel?
        synchronized(this) {
            flags_ = flags_ or 0x4000L
        }
        notifyPropertyChanged(4)
        requestRebind()
        return true
    }

    /**
     * mapBindings fills a 25-slot array. Views with binding expressions take slots 0 to 22 from
     * their layout tags, and sViewsWithIds places the product list and the cancel prompt at 23 and
     * 24.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            25,
            null,
            sViewsWithIds
        )
    ) {

    }

    val annualPlanContainer: LinearLayout
    val badgeText: TextView
    val closeButton: ImageView
    val gradientTitleText: TextView
    val introOfferText: TextView
    val monthlyPlanContainer: LinearLayout
    val originalPriceText: TextView
    val privacyListener: ClickListener
    val priceText: TextView
    val secondaryPriceText: TextView
    val spinnerView: ImageView
    val termsListener: ClickListener
    val termsText: TextView
    val titleText: TextView
    val trialBadgeContainer: FrameLayout
    val trialTitleText: TextView
    val unknownStateIcon: ImageView

    init {
        val cancelPrompt: TextView = bindings.get(24) as TextView
        val productList: LinearLayoutCompat = bindings.get(23) as LinearLayoutCompat
        (bindings.get(0) as ConstraintLayout).setTag(null)
        planContainer = bindings.get(10) as LinearLayout
        planContainer.setTag(null)
        titleText = bindings.get(11) as TextView
        titleText.setTag(null)
        priceText = bindings.get(12) as TextView
        priceText.setTag(null)
        purchaseContainer = bindings.get(13) as FrameLayout
        purchaseContainer.setTag(null)
        badgeText = bindings.get(14) as TextView
        badgeText.setTag(null)
        spinnerView = bindings.get(15) as ImageView
        spinnerView.setTag(null)
        privacyText = bindings.get(16) as TextView
        privacyText.setTag(null)
        termsText = bindings.get(17) as TextView
        termsText.setTag(null)
        gradientTitleText = bindings.get(18) as TextView
        gradientTitleText.setTag(null)
        trialBadgeContainer = bindings.get(19) as FrameLayout
        trialBadgeContainer.setTag(null)
        closeButton = bindings.get(2) as ImageView
        closeButton.setTag(null)
        unknownStateIcon = bindings.get(20) as ImageView
        unknownStateIcon.setTag(null)
        retryButton = bindings.get(21) as Button
        retryButton.setTag(null)
        manageButton = bindings.get(22) as Button
        manageButton.setTag(null)
        annualPlanContainer = bindings.get(3) as LinearLayout
        annualPlanContainer.setTag(null)
        trialTitleText = bindings.get(4) as TextView
        trialTitleText.setTag(null)
        priceDetailText = bindings.get(5) as TextView
        priceDetailText.setTag(null)
        introOfferText = bindings.get(6) as TextView
        introOfferText.setTag(null)
        monthlyPlanContainer = bindings.get(7) as LinearLayout
        monthlyPlanContainer.setTag(null)
        originalPriceText = bindings.get(8) as TextView
        originalPriceText.setTag(null)
        secondaryPriceText = bindings.get(9) as TextView
        secondaryPriceText.setTag(null)
        playerView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // In each listener, the second argument matches a branch of onClick. Here 7 opens the
        // terms document.
        termsListener = ClickListener(
            this, 7,
            1
        )
        monthlyPlanListener = ClickListener(
            this, 3,
            1
        )
        annualPlanListener = ClickListener(
            this, 4,
            1
        )
        purchaseListener = ClickListener(
            this, 5,
            1
        )
        closeListener = ClickListener(
            this, 1,
            1
        )
        privacyListener = ClickListener(
            this, 6,
            1
        )
        planSelectListener = ClickListener(
            this, 2,
            1
        )
        // Sets only bit 15, the first-pass bit, before requesting the first rebind.
        synchronized(this) {
            flags_ = 32768L
        }
        requestRebind()
    }

    /**
     * Ids 0 to 13 are the registrations made in executeBindings. Only a fieldId of 0 sets the
     * matching bit (1 shl id), and any other fieldId returns false without scheduling a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            in 0..13 -> {
                observable as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        flags_ = flags_ or (1L shl localFieldId)
                    }
                    return true
                }
                return false
            }

            else -> return false
        }
    }

    /**
     * Every branch does nothing when the view model is null.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) {
                    // The close tap is tracked on a new thread so the click handler does not wait
                    // on it.
                    Thread(
                        TrackingTask(
                            "Global",
                            "Checkout",
                            "Close Paywall",
                            null,
                            3
                        )
                    ).start()
                    // When the paywall was opened from export, a back press closes it. From any
                    // other origin it sets the edit mode, secures the window and resets the
                    // editor.
                    if (vm.origin === EditorOrigin.EXPORT) EditorNavigator.mainActivity?.onBackPressed()
                    else {
                        EditModeState.mode = 2
                        val activity = EditorNavigator.mainActivity
                        // FLAG_SECURE keeps the window's content out of screenshots and off
                        // non-secure displays.
                        if (activity != null) activity.getWindow()
                            .setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                            )
                        EditorNavigator.INSTANCE.resetEditor()
                    }
                }
            }

            // Branches 2, 3 and 4 select indexes 0, 1 and 2. They are wired to
            // annualPlanContainer, monthlyPlanContainer and planContainer.
            2 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) vm.selectProduct(0)
            }

            3 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) vm.selectProduct(1)
            }

            4 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) vm.selectProduct(2)
            }

            // The purchase reads the product at selectedIndex from the products list. The index
            // must be in range, and the !! below requires a non-null product there. The binding
            // enables this button only for an index of 0 or more.
            5 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) {
                    val products: ArrayList<*>? = vm.products.get() as ArrayList<*>?
                    if (products != null) {
                        // The tracking event is sent only when both the list and the product
                        // exist. The purchase below reads the list again on its own.
                        val index: Int = (vm.selectedIndex.get() as Number).toInt()
                        val product: ProductModel? = products.get(index) as ProductModel?
                        if (product != null) {
                            val vendorProductId: String? = product.vendorProductId
                            Thread(
                                TrackingTask(
                                    "Global",
                                    "Checkout",
                                    "Confirm Subscription",
                                    vendorProductId,
                                    3
                                )
                            ).start()
                        }
                    }
                    val currentProducts: ArrayList<*>? = vm.products.get() as ArrayList<*>?
                    val selectedProduct: ProductModel? =
                        if (currentProducts != null)
                            currentProducts.get((vm.selectedIndex.get() as Number).toInt()) as ProductModel?
                        else null
                    // purchasing is set to true before the purchase starts, and only when
                    // EditModeState.activity is present. Without an activity, the tap does nothing
                    // after tracking.
                    val purchaseProduct: ProductModel = selectedProduct!!
                    val origin: EditorOrigin = vm.origin
                    val activity = EditModeState.activity
                    if (activity != null) {
                        EditModeState.purchasing.onNext(true)
                        Selnodex.makePurchase(
                            activity,
                            purchaseProduct, null, PurchaseCallback(origin)
                        )
                    }
                }
            }

            // Branches 6 and 7 open a document with an ACTION_VIEW intent, using the main activity
            // as context. They do nothing when that activity is null.
            6 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) {
                    val context: Context? = EditorNavigator.mainActivity
                    if (context != null) {
                        val intent: Intent = Intent("android.intent.action.VIEW")
                        intent.setData(Uri.parse("https://media.vendor.example/uploads/PrivacyPolicy.pdf"))
                        context.startActivity(intent)
                    }
                }
            }

            7 -> {
                val vm: PromoViewModel? = viewModel
                if (vm != null) {
                    val context: Context? = EditorNavigator.mainActivity
                    if (context != null) {
                        val intent: Intent = Intent("android.intent.action.VIEW")
                        intent.setData(Uri.parse("https://media.vendor.example/uploads/Termsofuse.pdf"))
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * sViewsWithIds is shared by all instances, and mapBindings reads it to place views that have
     * ids but no binding expressions.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.product_list, 23)
            sViewsWithIds.put(R.id.cancel_prompt, 24)
        }
    }

}

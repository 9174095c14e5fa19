/*
 * Shows a form where the user types a lower and an upper size and picks a binary unit, then hands
 * the resulting custom range to a size view model shared across the activity. After injection in
 * onViewCreated, the dialog observes two streams from that view model. A LiveData value pre-fills
 * the form and selects the unit. An Rx state stream dismisses the dialog, or shows a toast on an
 * IllegalArgumentException failure. Text watchers keep the submit button enabled only while at
 * least one field has non-blank text, and the Rx subscription is held in a field and disposed in
 * onDestroyView.
 */
package app.sizing

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.belnonex.evmelix.R
import app.activity2.ActivityComponentCache
import app.databinding.FormDialogBinding
import app.di3.ActivityViewModelFactory
import app.log.Log2
import app.units.BinaryUnit
import app.result.Result
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import search.filter.SizeRange

/**
 * A dialog that allows the user to enter a custom size range.
 */
class CustomSizeDialog : DialogFragment() {

    /**
     * Filled by the activity component in onViewCreated; it must be set before viewModel is first
     * read, since the lazy delegate passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    private lateinit var binding: FormDialogBinding

    /**
     * Lazy so the provider lookup waits until injection has run; the first read happens in
     * observeViewModel.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Starts as an already disposed instance so onDestroyView can dispose it unconditionally, even
     * if observeViewModel never subscribed.
     */
    private var disposable: Disposable = Disposable.disposed()

    /**
     * Removes leading zeros but keeps the last character, because the lookahead needs one more
     * character after the run: "007" becomes "7", "000" becomes "0", and an empty string stays
     * empty.
     */
    private fun stripLeadingZeros(text: String): String {
        return text.replace("^0+(?=.)".toRegex(), "")
    }

    /**
     * The action button dismisses and the cancel button submits; updateSearchEnabled toggles the
     * cancel button, so that is the one gated on input.
     */
    private fun bindButtons() {
        binding.actionButton.setOnClickListener { view -> onCancelClicked(view) }
        binding.cancelButton.setOnClickListener { view -> onSearchClicked(view) }
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialog?.dismiss()
    }

    /**
     * Reads both fields, strips leading zeros and builds a CustomSize with the unit of the checked
     * toggle button. For example, "010" and "20" with button3 checked give a range from "10" to
     * "20" in KiB. If no toggle button is checked, no branch matches and nothing is sent. The
     * dialog stays open here; it closes through the action button or a Dismissed state.
     */
    private fun onSearchClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val input1 = binding.firstEditText
        val from = input1.text.toString()
        val stripFrom = stripLeadingZeros(from)

        val input2 = binding.secondEditText
        val to = input2.text.toString()
        val stripTo = stripLeadingZeros(to)

        val checkedId = binding.toggleButton.checkedButtonId
        when {
            checkedId == binding.button1.id -> {
                val range = SizeRange.CustomSize(stripFrom, stripTo, BinaryUnit.iB)
                viewModel.onSizeChanged(range)
            }

            checkedId == binding.button3.id -> {
                val range = SizeRange.CustomSize(stripFrom, stripTo, BinaryUnit.KiB)
                viewModel.onSizeChanged(range)
            }

            checkedId == binding.button4.id -> {
                val range = SizeRange.CustomSize(stripFrom, stripTo, BinaryUnit.MiB)
                viewModel.onSizeChanged(range)
            }

            checkedId == binding.button2.id -> {
                val range = SizeRange.CustomSize(stripFrom, stripTo, BinaryUnit.GiB)
                viewModel.onSizeChanged(range)
            }
        }
    }

    /**
     * Clears the window background so only the inflated layout is drawn; the safe calls make it a
     * no-op when no dialog or window exists.
     */
    private fun makeDialogTransparent() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Called after the watchers are attached, so each setText triggers afterTextChanged and
     * refreshes the submit button's enabled state.
     */
    private fun fillFields(customSizeRange: SizeRange.CustomSize) {
        binding.firstEditText.setText(customSizeRange.from)
        binding.secondEditText.setText(customSizeRange.to)
    }

    /**
     * Attaches one watcher per field, each calling updateSearchEnabled after every edit; the
     * before-change and on-change callbacks do nothing.
     */
    private fun addTextWatchers(): TextWatcher {
        // We add the text listener.
        val listener1: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                /* unused */
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                /* unused */
            }

            override fun afterTextChanged(editable: Editable) {
                updateSearchEnabled()
            }
        }
        val input1 = binding.firstEditText
        input1.addTextChangedListener(listener1)

        // We add the text listener.
        val listener2: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                /* unused */
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                /* unused */
            }

            override fun afterTextChanged(editable: Editable) {
                updateSearchEnabled()
            }
        }
        val input2 = binding.secondEditText
        input2.addTextChangedListener(listener2)
        return listener2
    }

    /**
     * Subscribes to both streams of the shared view model. The LiveData observer is bound to
     * viewLifecycleOwner and stops with the view, while the Rx subscription is kept in disposable
     * for onDestroyView.
     */
    private fun observeViewModel() {
        // Size.
        val action: (Any?) -> Unit = { result: Any? ->
            @Suppress("UNCHECKED_CAST")
            handleState(result as Result<SizeRange?>)
        }
        val observer = CustomSizeObserver(action)
        viewModel.createLiveState().observe(viewLifecycleOwner, observer)

        disposable = viewModel.getState().subscribe(
            { state: SizeFilterState ->
                when (state) {
                    is SizeFilterState.Dismissed -> dialog?.dismiss()

                    is SizeFilterState.Failure -> {
                        // Only IllegalArgumentException failures produce the toast; any other
                        // failure is ignored here, and stream errors are only logged.
                        if (state.exception is IllegalArgumentException) {
                            val msg = resources.getString(R.string.sync_error_filter)
                            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }, { throwable: Throwable ->
                Log2.errorWithException(javaClass.name, throwable)
            })
    }

    /**
     * Runs on each LiveData emission: it attaches watchers, computes the button state for the
     * current text and, when the value is a CustomSize, copies its bounds into the fields and
     * checks the matching unit. Any other range, or an empty result, leaves the form as it is.
     */
    private fun handleState(result: Result<SizeRange?>) {
        addTextWatchers()
        updateSearchEnabled()

        // If the LiveData contains a CustomSizeRange instance, we have
        // to let the user edit the range.
        if (result.isPresent()) {
            val customSizeRange: SizeRange? = result.get()
            if (customSizeRange is SizeRange.CustomSize) {
                fillFields(customSizeRange)
                selectSizeUnit(customSizeRange)
            }
        }
    }

    /**
     * && binds tighter than ||, so the button is enabled when either field holds non-blank text:
     * "5" with "" enables it, while "  " with "" does not.
     */
    private fun updateSearchEnabled() {
        val fromText = binding.firstEditText.text
        val toText = binding.secondEditText.text
        binding.cancelButton.isEnabled = fromText != null && fromText.length > 0
                && !fromText.isBlank() ||
                toText != null && toText.length > 0 && !toText.isBlank()
    }

    /**
     * Mirrors the unit mapping in onSearchClicked, so a pre-filled range shows the unit it was
     * saved with; any other unit leaves the toggle group unchanged.
     */
    private fun selectSizeUnit(customRange: SizeRange.CustomSize) {
        when (customRange.sizeUnit) {
            BinaryUnit.iB -> binding.toggleButton.check(binding.button1.id)

            BinaryUnit.KiB -> binding.toggleButton.check(binding.button3.id)

            BinaryUnit.MiB -> binding.toggleButton.check(binding.button4.id)

            BinaryUnit.GiB -> binding.toggleButton.check(binding.button2.id)

            else -> {
                /* unused */
            }
        }
    }

    /**
     * Scoped to the activity, so this dialog and any other fragment of the same activity
     * requesting SizeViewModel through this factory get the same instance.
     */
    private fun createViewModel(): SizeViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SizeViewModel::class.java)
    }

    /**
     * Injection must come before observeViewModel, because observing is the first read of the lazy
     * viewModel, which needs viewModelFactory.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityComponentCache.getCachedComponent(requireActivity()).inject(this)
        observeViewModel()

        // Give the focus to the first field, which will open
        // the keyboard automatically.
        binding.firstEditText.requestFocus()
    }

    /**
     * Keeps the default dialog and only adjusts its soft-input mode; the focus request in
     * onViewCreated decides which field receives the keyboard.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // This shows the keyboard if the dialog is opened.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    /**
     * The style is set in onCreate, before the dialog is created, so the untitled TransparentBlack
     * theme applies to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.TransparentBlack
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; buttons are wired here, but the view model is not touched
        // until onViewCreated.
        binding = FormDialogBinding.inflate(inflater)
        makeDialogTransparent()
        bindButtons()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the Rx subscription keeps dismiss and toast callbacks from reaching a destroyed
        // view.
        disposable.dispose()
    }
}

/*
 * Fills a bottom sheet from a stored MatchFilterInfo and keeps the chosen sex in a field while the
 * sheet is open. Confirm builds a new MatchFilterInfo from the sliders, the switches and that
 * field. Either button hands its result to save, which routes it by the view model's concrete
 * type, and then dismisses the sheet.
 */
package com.mirotro.a30seconds.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.MatchFilterInfo
import com.mirotro.a30seconds.databinding.FilterPreferenceDialogBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.vm.MatchFragmentVM
import com.mirotro.a30seconds.vm.StarMarkVM
import com.mirotro.a30seconds.vm.StarTagActivityVM

/**
 * Match preference sheet: sex, age and reputation ranges and the media/auth/local switches. Confirm
 * or reset saves the filter through the view model that opened it.
 */
class FilterDialog(layoutInflater: LayoutInflater) {
    val binding: FilterPreferenceDialogBinding = FilterPreferenceDialogBinding.inflate(layoutInflater)
    private var sex = 0

    fun build(filter: MatchFilterInfo, fm: FragmentManager, vm: BaseViewModel) {
        val dialog = DialogUtils.showBottomDialog(binding.root)
        binding.apply {
            ageSb.setRange(18f, 60f)
            ageSb.setProgress(filter.ageMin.toFloat(), filter.ageMax.toFloat())
            reputationSb.setRange(0f, 100f)
            // The reputation slider's upper thumb is pinned to 100; only its lower value is saved
            // back.
            reputationSb.setProgress(filter.creditRange.toFloat(), 100f)
            stAuth.isChecked = filter.realAuth == 1
            stIsphoto.isChecked = filter.havePhoto == 1
            stIsvideo.isChecked = filter.haveVideo == 1
            stIsvoice.isChecked = filter.haveVoice == 1
            stLocal.isChecked = filter.isCityLocal == 1
            // The stored sex is applied before the listeners are set, so confirming without a tap
            // keeps it.
            selectSex(filter.sex)
            allSex.setOnClickListener { selectSex(0) }
            tvMan.setOnClickListener { selectSex(1) }
            tvWomen.setOnClickListener { selectSex(2) }
            tvReset.setOnClickListener {
                // Reset keeps only the current skills and sets reset to 1; every other field is
                // left at MatchFilterInfo's defaults.
                save(vm, MatchFilterInfo(skills = filter.skills, reset = 1))
                dialog.dismiss()
            }
            tvConfirm.setOnClickListener {
                save(vm, MatchFilterInfo(
                    ageSb.rightValue.toInt(), ageSb.leftValue.toInt(), reputationSb.leftValue.toInt(),
                    flag(stIsphoto.isChecked), flag(stIsvideo.isChecked), flag(stIsvoice.isChecked),
                    flag(stLocal.isChecked), flag(stAuth.isChecked), sex, filter.skills
                ))
                dialog.dismiss()
            }
        }
    }

    /**
     * Switches are saved as 1 or 0, the same values that build reads back with == 1.
     */
    private fun flag(checked: Boolean) = if (checked) 1 else 0

    private fun selectSex(value: Int) {
        // A value outside 0..2 is still stored, but it highlights none of the three options.
        sex = value
        binding.allSex.isSelected = value == 0
        binding.tvMan.isSelected = value == 1
        binding.tvWomen.isSelected = value == 2
    }

    private fun save(vm: BaseViewModel, info: MatchFilterInfo) {
        // Any other view model matches no branch, so the filter is dropped while the sheet still
        // closes.
        when (vm) {
            is MatchFragmentVM -> vm.setMatchFilter(info)
            is StarMarkVM -> vm.setMatchFilter(info)
            is StarTagActivityVM -> vm.setMatchFilter(info)
        }
    }
}

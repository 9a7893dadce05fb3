/*
 * Pairs a user's basic profile with their list of interest labels.
 */
package com.mirotro.a30seconds.bean

data class PersonalInfoBean(
    val basicInformation: PersonalDetailInfo,
    val interestLabel: List<LabelBean>
)

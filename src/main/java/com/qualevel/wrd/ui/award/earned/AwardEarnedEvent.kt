/*
 * The three ways the award screen can exit, sent by the view model.
 */
package com.qualevel.wrd.ui.award.earned

sealed class AwardEarnedEvent {
    object Close : AwardEarnedEvent()
    object Main : AwardEarnedEvent()
    object SignInPopUp : AwardEarnedEvent()
}

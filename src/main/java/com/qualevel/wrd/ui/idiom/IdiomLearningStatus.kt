/*
 * Lists the learning states an idiom can be in.
 */
package com.qualevel.wrd.ui.idiom

enum class IdiomLearningStatus{ 
    NOT_LEARNING, LEARNING, LEARNED, IN_LEARNING_QUEUE, CAN_BE_LEARNED_AGAIN
}

package com.ixrenex.labible.quiz

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityQuizGameBinding

/** View binding inflater for the quiz game screen. */
internal val QuizGameBindingInflater: (LayoutInflater) -> ActivityQuizGameBinding =
    ActivityQuizGameBinding::inflate

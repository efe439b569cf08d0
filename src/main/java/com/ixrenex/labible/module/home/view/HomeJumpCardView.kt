/*
 * Builds a home-screen entry card from an inflated layout and restyles it for one of three card
 * types. The constructor inflates the layout into this view and then looks up its children, so the
 * lateinit fields are set before any caller can reach refreshView. refreshView picks the title,
 * picture, background and arrow icon from the card type. The caller chooses which of the three
 * constants to pass.
 */
package com.ixrenex.labible.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrenex.labible.R

class HomeJumpCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These are the only values refreshView acts on; PRAY is 0, READ is 1 and QUIZ is 2.
     */
    companion object {
        const val CARD_TYPE_PRAY = 0
        const val CARD_TYPE_READ = 1
        const val CARD_TYPE_QUIZ = 2
    }

    /**
     * All five views are assigned in initView during init, so they are ready once construction
     * returns.
     */
    private lateinit var ivBgIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var clRoot: ConstraintLayout
    private lateinit var ivBottom: ImageView

    init {
        // attachToRoot is true, so the layout's children are added under this ConstraintLayout and
        // findViewById on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.view_home_jump_card, this, true)
        // This must come after inflate, because the lookups search only the children that inflate
        // has just added.
        initView()
    }

    private fun initView() {
        ivBgIcon = findViewById(R.id.ivBgIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubTitle = findViewById(R.id.tvSubTitle)
        clRoot = findViewById(R.id.cl_root)
        ivBottom = findViewById(R.id.icon_bottom)
    }

    /**
     * 更新显示
     */
    fun refreshView(cardType: Int, isMorning: Boolean, isHintPray: Boolean) {
        // A cardType outside the three constants matches no branch, so the card keeps its previous
        // title, images and background.
        when (cardType) {
            CARD_TYPE_PRAY -> {
                tvTitle.setText(R.string.daily_devotion_lb)
                if (isHintPray) {
                    tvSubTitle.text = ""
                } else {
                    tvSubTitle.text = ""
                }
                // Each branch sets all four visuals, so switching types fully replaces the earlier
                // look.
                ivBgIcon.setImageResource(R.drawable.image_pray_home)
                clRoot.setBackgroundResource(R.drawable.bg_cbc0f7_dad1f8_r20)
                ivBottom.setImageResource(R.drawable.icon_back_blue)
            }

            CARD_TYPE_READ -> {
                tvTitle.setText(R.string.home_bible_study)
                if (isHintPray) {
                    tvSubTitle.text = ""
                } else {
                    tvSubTitle.text = ""
                }
                ivBgIcon.setImageResource(R.drawable.home_bg_read)
                clRoot.setBackgroundResource(R.drawable.bg_f9a6a6_fcb7b6_r20)
                ivBottom.setImageResource(R.drawable.icon_back_red)
            }

            CARD_TYPE_QUIZ -> {
                tvTitle.setText(R.string.quiz)
                if (isHintPray) {
                    tvSubTitle.text = ""
                } else {
                    tvSubTitle.text = ""
                }
                ivBgIcon.setImageResource(R.drawable.image_quiz_entry_bg_home)
                clRoot.setBackgroundResource(R.drawable.bg_f8c38c_fcd5ad_r20)
                ivBottom.setImageResource(R.drawable.icon_back_orange)

            }
        }
    }

}

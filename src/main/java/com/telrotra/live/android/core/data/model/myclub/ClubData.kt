/*
 * Maps numeric club ids to an enum constant that bundles the drawable resources used to show that
 * club. findById is the single entry point from an id: it picks a constant through a fixed when
 * table and falls back to Other for any id it does not list, including null. Each constant passes
 * its four resource ids by position, so their order must match the constructor. Other is the only
 * constant whose icon and iconSmall are null, so code reading those two fields needs a null path.
 */
package com.telrotra.live.android.core.data.model.myclub

import androidx.annotation.DrawableRes
import com.telrotra.live.android.core.R

/**
 * Fields are filled by position from each constant below. The first two are drawable ids without
 * the DrawableRes annotation, while icon and iconSmall are annotated and nullable.
 */
enum class ClubData(
    val bottomNavigationIconActiveTrue: Int,
    val bottomNavigationIconActiveFalse: Int,
    @DrawableRes
    val icon: Int?,
    @DrawableRes val iconSmall: Int?
) {
    /**
     * Every club constant lists its drawables in the same order: active navigation icon, inactive
     * navigation icon, full icon, then small icon.
     */
    Ascoli(
        R.drawable.ic_team_ascoli_active_true,
        R.drawable.ic_team_ascoli_active_false,
        R.drawable.ic_team_ascoli_original,
        R.drawable.ic_team_ascoli_original_small
    ),
    Bari(
        R.drawable.ic_team_bari_active_true,
        R.drawable.ic_team_bari_active_false,
        R.drawable.ic_team_bari_original,
        R.drawable.ic_team_bari_original_small
    ),
    Benevento(
        R.drawable.ic_team_benevento_active_true,
        R.drawable.ic_team_benevento_active_false,
        R.drawable.ic_team_benevento_original,
        R.drawable.ic_team_benevento_original_small
    ),
    Brescia(
        R.drawable.ic_team_brescia_active_true,
        R.drawable.ic_team_brescia_active_false,
        R.drawable.ic_team_brescia_original,
        R.drawable.ic_team_brescia_original_small
    ),
    Cagliari(
        R.drawable.ic_team_cagliari_active_true,
        R.drawable.ic_team_cagliari_active_false,
        R.drawable.ic_team_cagliari_original,
        R.drawable.ic_team_cagliari_original_small
    ),
    Cittadella(
        R.drawable.ic_team_cittadella_active_true,
        R.drawable.ic_team_cittadella_active_false,
        R.drawable.ic_team_cittadella_original,
        R.drawable.ic_team_cittadella_original_small
    ),
    Frosinone(
        R.drawable.ic_team_frosinone_active_true,
        R.drawable.ic_team_frosinone_active_false,
        R.drawable.ic_team_frosinone_original,
        R.drawable.ic_team_frosinone_original_small
    ),
    Genoa(
        R.drawable.ic_team_genoa_active_true,
        R.drawable.ic_team_genoa_active_false,
        R.drawable.ic_team_genoa_original,
        R.drawable.ic_team_genoa_original_small
    ),
    Modena(
        R.drawable.ic_team_modena_active_true,
        R.drawable.ic_team_modena_active_false,
        R.drawable.ic_team_modena_original,
        R.drawable.ic_team_modena_original_small
    ),
    /**
     * Cosenza's resources use the cosenza_calcio naming rather than the bare club name, so
     * renaming these drawables means updating all four references here.
     */
    Cosenza(
        R.drawable.ic_team_cosenza_calcio_active_true,
        R.drawable.ic_team_cosenza_calcio_active_false,
        R.drawable.ic_team_cosenza_calcio_original,
        R.drawable.ic_team_cosenza_calcio_original_small
    ),
    Palermo(
        R.drawable.ic_team_palermo_active_true,
        R.drawable.ic_team_palermo_active_false,
        R.drawable.ic_team_palermo_original,
        R.drawable.ic_team_palermo_original_small
    ),
    Parma(
        R.drawable.ic_team_parma_active_true,
        R.drawable.ic_team_parma_active_false,
        R.drawable.ic_team_parma_original,
        R.drawable.ic_team_parma_original_small
    ),
    Perugia(
        R.drawable.ic_team_perugia_active_true,
        R.drawable.ic_team_perugia_active_false,
        R.drawable.ic_team_perugia_original,
        R.drawable.ic_team_perugia_original_small
    ),
    Pisa(
        R.drawable.ic_team_pisa_active_true,
        R.drawable.ic_team_pisa_active_false,
        R.drawable.ic_team_pisa_original,
        R.drawable.ic_team_pisa_original_small
    ),
    Reggina(
        R.drawable.ic_team_reggina_active_true,
        R.drawable.ic_team_reggina_active_false,
        R.drawable.ic_team_reggina_original,
        R.drawable.ic_team_reggina_original_small
    ),
    Spal(
        R.drawable.ic_team_spal_active_true,
        R.drawable.ic_team_spal_active_false,
        R.drawable.ic_team_spal_original,
        R.drawable.ic_team_spal_original_small
    ),
    Sudtirol(
        R.drawable.ic_team_sudtirol_active_true,
        R.drawable.ic_team_sudtirol_active_false,
        R.drawable.ic_team_sudtirol_original,
        R.drawable.ic_team_sudtirol_original_small
    ),
    Ternana(
        R.drawable.ic_team_ternana_active_true,
        R.drawable.ic_team_ternana_active_false,
        R.drawable.ic_team_ternana_original,
        R.drawable.ic_team_ternana_original_small
    ),
    Venezia(
        R.drawable.ic_team_venezia_active_true,
        R.drawable.ic_team_venezia_active_false,
        R.drawable.ic_team_venezia_original,
        R.drawable.ic_team_venezia_original_small
    ),
    Como(
        R.drawable.ic_team_como_active_true,
        R.drawable.ic_team_como_active_false,
        R.drawable.ic_team_como_original,
        R.drawable.ic_team_como_original_small
    ),
    /**
     * Fallback for unknown ids: it reuses the generic my-club menu drawables for both navigation
     * states and has no club icon.
     */
    Other(
        R.drawable.ic_menu_my_club_active_true,
        R.drawable.ic_menu_my_club_active_false,
        null,
        null
    );

    companion object {
        /**
         * Matches the id against a fixed table with one branch for every club constant except
         * Other. For example, findById(899) returns Modena, while findById(null) or an unlisted id
         * such as 1 reaches the else branch and returns Other. A club added to the enum without a
         * branch here is never returned.
         */
        fun findById(id: Int?): ClubData {
            return when (id) {
                507 -> Ascoli
                508 -> Bari
                506 -> Benevento
                518 -> Brescia
                490 -> Cagliari
                510 -> Cittadella
                512 -> Frosinone
                495 -> Genoa
                899 -> Modena
                10137 -> Cosenza
                522 -> Palermo
                523 -> Parma
                524 -> Perugia
                801 -> Pisa
                1692 -> Reggina
                493 -> Spal
                1578 -> Sudtirol
                516 -> Ternana
                517 -> Venezia
                // The table repeats no id, so each listed id resolves to exactly one club.
                895 -> Como
                else -> Other
            }
        }
    }
}

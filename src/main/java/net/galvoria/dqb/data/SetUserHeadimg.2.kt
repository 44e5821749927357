package net.galvoria.dqb.data

import be.r_2
import be.w_2

/**
 * Unlike the other wrappers, sign here is a w_2, not a String.
 */
suspend fun setUserHeadimg(sign: w_2, file: r_2.c) =
    DataRepository.service.setUserHeadimg(sign, file)

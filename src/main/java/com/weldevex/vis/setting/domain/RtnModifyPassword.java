/*
 * Adds nothing to Rtn; gives the password-change reply its own type.
 */
package com.weldevex.vis.setting.domain;

import com.weldevex.vis.common.domain.Rtn;

public class RtnModifyPassword extends Rtn
{
}

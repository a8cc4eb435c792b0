/*
 * An Application that takes all its behaviour from BelnoTecApplication and adds nothing.
 */
package com.zenvafen.bggame;

import com.belnotec.bggameSdk.BelnoTecApplication;

public class MainApplication extends BelnoTecApplication
{
}

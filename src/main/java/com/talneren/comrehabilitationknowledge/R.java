package com.talneren.comrehabilitationknowledge;

public final class R {

  private R() {}

  public static final class anim {

    public static int umcsdk_anim_loading = 0x7f01002e;

    public static int umcsdk_anim_shake = 0x7f01002f;

    public static int umcsdk_anim_shake_interpolator = 0x7f010030;

    private anim() {}
  }

  public static final class attr {

    public static int clickable = 0x7f0400e1;

    public static int hl_angle = 0x7f040239;

    public static int hl_bindTextView = 0x7f04023a;

    public static int hl_centerColor = 0x7f04023b;

    public static int hl_cornerRadius = 0x7f04023c;

    public static int hl_cornerRadius_leftBottom = 0x7f04023d;

    public static int hl_cornerRadius_leftTop = 0x7f04023e;

    public static int hl_cornerRadius_rightBottom = 0x7f04023f;

    public static int hl_cornerRadius_rightTop = 0x7f040240;

    public static int hl_endColor = 0x7f040241;

    public static int hl_layoutBackground = 0x7f040242;

    public static int hl_layoutBackground_clickFalse = 0x7f040243;

    public static int hl_layoutBackground_true = 0x7f040244;

    public static int hl_shadowColor = 0x7f040245;

    public static int hl_shadowHidden = 0x7f040246;

    public static int hl_shadowHiddenBottom = 0x7f040247;

    public static int hl_shadowHiddenLeft = 0x7f040248;

    public static int hl_shadowHiddenRight = 0x7f040249;

    public static int hl_shadowHiddenTop = 0x7f04024a;

    public static int hl_shadowLimit = 0x7f04024b;

    public static int hl_shadowOffsetX = 0x7f04024c;

    public static int hl_shadowOffsetY = 0x7f04024d;

    public static int hl_shadowSymmetry = 0x7f04024e;

    public static int hl_shapeMode = 0x7f04024f;

    public static int hl_startColor = 0x7f040250;

    public static int hl_strokeColor = 0x7f040251;

    public static int hl_strokeColor_true = 0x7f040252;

    public static int hl_strokeWith = 0x7f040253;

    public static int hl_stroke_dashGap = 0x7f040254;

    public static int hl_stroke_dashWidth = 0x7f040255;

    public static int hl_text = 0x7f040256;

    public static int hl_textColor = 0x7f040257;

    public static int hl_textColor_true = 0x7f040258;

    public static int hl_text_true = 0x7f040259;

    private attr() {}
  }

  public static final class color {

    public static int black = 0x7f060021;

    public static int colorNormal = 0x7f060030;

    public static int colorSelected = 0x7f060031;

    public static int default_shadow_color = 0x7f060032;

    public static int default_shadowback_color = 0x7f060033;

    public static int default_textColor = 0x7f060034;

    public static int purple_200 = 0x7f060311;

    public static int purple_500 = 0x7f060312;

    public static int purple_700 = 0x7f060313;

    public static int teal_200 = 0x7f060320;

    public static int teal_700 = 0x7f060321;

    public static int transparent = 0x7f060324;

    public static int white = 0x7f060327;

    private color() {}
  }

  public static final class dimen {

    public static int WheelIndicatorSize = 0x7f070000;

    public static int WheelItemSpace = 0x7f070001;

    public static int WheelItemTextSize = 0x7f070002;

    public static int WheelMargins = 0x7f070003;

    public static int cardview_compat_inset_shadow = 0x7f070056;

    public static int cardview_default_elevation = 0x7f070057;

    public static int cardview_default_radius = 0x7f070058;

    public static int dp_0 = 0x7f070094;

    public static int dp_15 = 0x7f070095;

    public static int dp_5 = 0x7f070096;

    public static int fab_margin = 0x7f0700ba;

    public static int geture_width = 0x7f0700be;

    public static int lable_width = 0x7f0700cb;

    public static int u_boom = 0x7f070356;

    public static int x1 = 0x7f070357;

    public static int x10 = 0x7f070358;

    public static int x100 = 0x7f070359;

    public static int x1000 = 0x7f07035a;

    public static int x1001 = 0x7f07035b;

    public static int x1002 = 0x7f07035c;

    public static int x1003 = 0x7f07035d;

    public static int x1004 = 0x7f07035e;

    public static int x1005 = 0x7f07035f;

    public static int x1006 = 0x7f070360;

    public static int x1007 = 0x7f070361;

    public static int x1008 = 0x7f070362;

    public static int x1009 = 0x7f070363;

    public static int x101 = 0x7f070364;

    public static int x1010 = 0x7f070365;

    public static int x1011 = 0x7f070366;

    public static int x1012 = 0x7f070367;

    public static int x1013 = 0x7f070368;

    public static int x1014 = 0x7f070369;

    public static int x1015 = 0x7f07036a;

    public static int x1016 = 0x7f07036b;

    public static int x1017 = 0x7f07036c;

    public static int x1018 = 0x7f07036d;

    public static int x1019 = 0x7f07036e;

    public static int x102 = 0x7f07036f;

    public static int x1020 = 0x7f070370;

    public static int x1021 = 0x7f070371;

    public static int x1022 = 0x7f070372;

    public static int x1023 = 0x7f070373;

    public static int x1024 = 0x7f070374;

    public static int x1025 = 0x7f070375;

    public static int x1026 = 0x7f070376;

    public static int x1027 = 0x7f070377;

    public static int x1028 = 0x7f070378;

    public static int x1029 = 0x7f070379;

    public static int x103 = 0x7f07037a;

    public static int x1030 = 0x7f07037b;

    public static int x1031 = 0x7f07037c;

    public static int x1032 = 0x7f07037d;

    public static int x1033 = 0x7f07037e;

    public static int x1034 = 0x7f07037f;

    public static int x1035 = 0x7f070380;

    public static int x1036 = 0x7f070381;

    public static int x1037 = 0x7f070382;

    public static int x1038 = 0x7f070383;

    public static int x1039 = 0x7f070384;

    public static int x104 = 0x7f070385;

    public static int x1040 = 0x7f070386;

    public static int x1041 = 0x7f070387;

    public static int x1042 = 0x7f070388;

    public static int x1043 = 0x7f070389;

    public static int x1044 = 0x7f07038a;

    public static int x1045 = 0x7f07038b;

    public static int x1046 = 0x7f07038c;

    public static int x1047 = 0x7f07038d;

    public static int x1048 = 0x7f07038e;

    public static int x1049 = 0x7f07038f;

    public static int x105 = 0x7f070390;

    public static int x1050 = 0x7f070391;

    public static int x1051 = 0x7f070392;

    public static int x1052 = 0x7f070393;

    public static int x1053 = 0x7f070394;

    public static int x1054 = 0x7f070395;

    public static int x1055 = 0x7f070396;

    public static int x1056 = 0x7f070397;

    public static int x1057 = 0x7f070398;

    public static int x1058 = 0x7f070399;

    public static int x1059 = 0x7f07039a;

    public static int x106 = 0x7f07039b;

    public static int x1060 = 0x7f07039c;

    public static int x1061 = 0x7f07039d;

    public static int x1062 = 0x7f07039e;

    public static int x1063 = 0x7f07039f;

    public static int x1064 = 0x7f0703a0;

    public static int x1065 = 0x7f0703a1;

    public static int x1066 = 0x7f0703a2;

    public static int x1067 = 0x7f0703a3;

    public static int x1068 = 0x7f0703a4;

    public static int x1069 = 0x7f0703a5;

    public static int x107 = 0x7f0703a6;

    public static int x1070 = 0x7f0703a7;

    public static int x1071 = 0x7f0703a8;

    public static int x1072 = 0x7f0703a9;

    public static int x1073 = 0x7f0703aa;

    public static int x1074 = 0x7f0703ab;

    public static int x1075 = 0x7f0703ac;

    public static int x1076 = 0x7f0703ad;

    public static int x1077 = 0x7f0703ae;

    public static int x1078 = 0x7f0703af;

    public static int x1079 = 0x7f0703b0;

    public static int x108 = 0x7f0703b1;

    public static int x1080 = 0x7f0703b2;

    public static int x109 = 0x7f0703b3;

    public static int x11 = 0x7f0703b4;

    public static int x110 = 0x7f0703b5;

    public static int x111 = 0x7f0703b6;

    public static int x112 = 0x7f0703b7;

    public static int x113 = 0x7f0703b8;

    public static int x114 = 0x7f0703b9;

    public static int x115 = 0x7f0703ba;

    public static int x116 = 0x7f0703bb;

    public static int x117 = 0x7f0703bc;

    public static int x118 = 0x7f0703bd;

    public static int x119 = 0x7f0703be;

    public static int x12 = 0x7f0703bf;

    public static int x120 = 0x7f0703c0;

    public static int x121 = 0x7f0703c1;

    public static int x122 = 0x7f0703c2;

    public static int x123 = 0x7f0703c3;

    public static int x124 = 0x7f0703c4;

    public static int x125 = 0x7f0703c5;

    public static int x126 = 0x7f0703c6;

    public static int x127 = 0x7f0703c7;

    public static int x128 = 0x7f0703c8;

    public static int x129 = 0x7f0703c9;

    public static int x13 = 0x7f0703ca;

    public static int x130 = 0x7f0703cb;

    public static int x131 = 0x7f0703cc;

    public static int x132 = 0x7f0703cd;

    public static int x133 = 0x7f0703ce;

    public static int x134 = 0x7f0703cf;

    public static int x135 = 0x7f0703d0;

    public static int x136 = 0x7f0703d1;

    public static int x137 = 0x7f0703d2;

    public static int x138 = 0x7f0703d3;

    public static int x139 = 0x7f0703d4;

    public static int x14 = 0x7f0703d5;

    public static int x140 = 0x7f0703d6;

    public static int x141 = 0x7f0703d7;

    public static int x142 = 0x7f0703d8;

    public static int x143 = 0x7f0703d9;

    public static int x144 = 0x7f0703da;

    public static int x145 = 0x7f0703db;

    public static int x146 = 0x7f0703dc;

    public static int x147 = 0x7f0703dd;

    public static int x148 = 0x7f0703de;

    public static int x149 = 0x7f0703df;

    public static int x15 = 0x7f0703e0;

    public static int x150 = 0x7f0703e1;

    public static int x151 = 0x7f0703e2;

    public static int x152 = 0x7f0703e3;

    public static int x153 = 0x7f0703e4;

    public static int x154 = 0x7f0703e5;

    public static int x155 = 0x7f0703e6;

    public static int x156 = 0x7f0703e7;

    public static int x157 = 0x7f0703e8;

    public static int x158 = 0x7f0703e9;

    public static int x159 = 0x7f0703ea;

    public static int x16 = 0x7f0703eb;

    public static int x160 = 0x7f0703ec;

    public static int x161 = 0x7f0703ed;

    public static int x162 = 0x7f0703ee;

    public static int x163 = 0x7f0703ef;

    public static int x164 = 0x7f0703f0;

    public static int x165 = 0x7f0703f1;

    public static int x166 = 0x7f0703f2;

    public static int x167 = 0x7f0703f3;

    public static int x168 = 0x7f0703f4;

    public static int x169 = 0x7f0703f5;

    public static int x17 = 0x7f0703f6;

    public static int x170 = 0x7f0703f7;

    public static int x171 = 0x7f0703f8;

    public static int x172 = 0x7f0703f9;

    public static int x173 = 0x7f0703fa;

    public static int x174 = 0x7f0703fb;

    public static int x175 = 0x7f0703fc;

    public static int x176 = 0x7f0703fd;

    public static int x177 = 0x7f0703fe;

    public static int x178 = 0x7f0703ff;

    public static int x179 = 0x7f070400;

    public static int x18 = 0x7f070401;

    public static int x180 = 0x7f070402;

    public static int x181 = 0x7f070403;

    public static int x182 = 0x7f070404;

    public static int x183 = 0x7f070405;

    public static int x184 = 0x7f070406;

    public static int x185 = 0x7f070407;

    public static int x186 = 0x7f070408;

    public static int x187 = 0x7f070409;

    public static int x188 = 0x7f07040a;

    public static int x189 = 0x7f07040b;

    public static int x19 = 0x7f07040c;

    public static int x190 = 0x7f07040d;

    public static int x191 = 0x7f07040e;

    public static int x192 = 0x7f07040f;

    public static int x193 = 0x7f070410;

    public static int x194 = 0x7f070411;

    public static int x195 = 0x7f070412;

    public static int x196 = 0x7f070413;

    public static int x197 = 0x7f070414;

    public static int x198 = 0x7f070415;

    public static int x199 = 0x7f070416;

    public static int x2 = 0x7f070417;

    public static int x20 = 0x7f070418;

    public static int x200 = 0x7f070419;

    public static int x201 = 0x7f07041a;

    public static int x202 = 0x7f07041b;

    public static int x203 = 0x7f07041c;

    public static int x204 = 0x7f07041d;

    public static int x205 = 0x7f07041e;

    public static int x206 = 0x7f07041f;

    public static int x207 = 0x7f070420;

    public static int x208 = 0x7f070421;

    public static int x209 = 0x7f070422;

    public static int x21 = 0x7f070423;

    public static int x210 = 0x7f070424;

    public static int x211 = 0x7f070425;

    public static int x212 = 0x7f070426;

    public static int x213 = 0x7f070427;

    public static int x214 = 0x7f070428;

    public static int x215 = 0x7f070429;

    public static int x216 = 0x7f07042a;

    public static int x217 = 0x7f07042b;

    public static int x218 = 0x7f07042c;

    public static int x219 = 0x7f07042d;

    public static int x22 = 0x7f07042e;

    public static int x220 = 0x7f07042f;

    public static int x221 = 0x7f070430;

    public static int x222 = 0x7f070431;

    public static int x223 = 0x7f070432;

    public static int x224 = 0x7f070433;

    public static int x225 = 0x7f070434;

    public static int x226 = 0x7f070435;

    public static int x227 = 0x7f070436;

    public static int x228 = 0x7f070437;

    public static int x229 = 0x7f070438;

    public static int x23 = 0x7f070439;

    public static int x230 = 0x7f07043a;

    public static int x231 = 0x7f07043b;

    public static int x232 = 0x7f07043c;

    public static int x233 = 0x7f07043d;

    public static int x234 = 0x7f07043e;

    public static int x235 = 0x7f07043f;

    public static int x236 = 0x7f070440;

    public static int x237 = 0x7f070441;

    public static int x238 = 0x7f070442;

    public static int x239 = 0x7f070443;

    public static int x24 = 0x7f070444;

    public static int x240 = 0x7f070445;

    public static int x241 = 0x7f070446;

    public static int x242 = 0x7f070447;

    public static int x243 = 0x7f070448;

    public static int x244 = 0x7f070449;

    public static int x245 = 0x7f07044a;

    public static int x246 = 0x7f07044b;

    public static int x247 = 0x7f07044c;

    public static int x248 = 0x7f07044d;

    public static int x249 = 0x7f07044e;

    public static int x25 = 0x7f07044f;

    public static int x250 = 0x7f070450;

    public static int x251 = 0x7f070451;

    public static int x252 = 0x7f070452;

    public static int x253 = 0x7f070453;

    public static int x254 = 0x7f070454;

    public static int x255 = 0x7f070455;

    public static int x256 = 0x7f070456;

    public static int x257 = 0x7f070457;

    public static int x258 = 0x7f070458;

    public static int x259 = 0x7f070459;

    public static int x26 = 0x7f07045a;

    public static int x260 = 0x7f07045b;

    public static int x261 = 0x7f07045c;

    public static int x262 = 0x7f07045d;

    public static int x263 = 0x7f07045e;

    public static int x264 = 0x7f07045f;

    public static int x265 = 0x7f070460;

    public static int x266 = 0x7f070461;

    public static int x267 = 0x7f070462;

    public static int x268 = 0x7f070463;

    public static int x269 = 0x7f070464;

    public static int x27 = 0x7f070465;

    public static int x270 = 0x7f070466;

    public static int x271 = 0x7f070467;

    public static int x272 = 0x7f070468;

    public static int x273 = 0x7f070469;

    public static int x274 = 0x7f07046a;

    public static int x275 = 0x7f07046b;

    public static int x276 = 0x7f07046c;

    public static int x277 = 0x7f07046d;

    public static int x278 = 0x7f07046e;

    public static int x279 = 0x7f07046f;

    public static int x28 = 0x7f070470;

    public static int x280 = 0x7f070471;

    public static int x281 = 0x7f070472;

    public static int x282 = 0x7f070473;

    public static int x283 = 0x7f070474;

    public static int x284 = 0x7f070475;

    public static int x285 = 0x7f070476;

    public static int x286 = 0x7f070477;

    public static int x287 = 0x7f070478;

    public static int x288 = 0x7f070479;

    public static int x289 = 0x7f07047a;

    public static int x29 = 0x7f07047b;

    public static int x290 = 0x7f07047c;

    public static int x291 = 0x7f07047d;

    public static int x292 = 0x7f07047e;

    public static int x293 = 0x7f07047f;

    public static int x294 = 0x7f070480;

    public static int x295 = 0x7f070481;

    public static int x296 = 0x7f070482;

    public static int x297 = 0x7f070483;

    public static int x298 = 0x7f070484;

    public static int x299 = 0x7f070485;

    public static int x3 = 0x7f070486;

    public static int x30 = 0x7f070487;

    public static int x300 = 0x7f070488;

    public static int x301 = 0x7f070489;

    public static int x302 = 0x7f07048a;

    public static int x303 = 0x7f07048b;

    public static int x304 = 0x7f07048c;

    public static int x305 = 0x7f07048d;

    public static int x306 = 0x7f07048e;

    public static int x307 = 0x7f07048f;

    public static int x308 = 0x7f070490;

    public static int x309 = 0x7f070491;

    public static int x31 = 0x7f070492;

    public static int x310 = 0x7f070493;

    public static int x311 = 0x7f070494;

    public static int x312 = 0x7f070495;

    public static int x313 = 0x7f070496;

    public static int x314 = 0x7f070497;

    public static int x315 = 0x7f070498;

    public static int x316 = 0x7f070499;

    public static int x317 = 0x7f07049a;

    public static int x318 = 0x7f07049b;

    public static int x319 = 0x7f07049c;

    public static int x32 = 0x7f07049d;

    public static int x320 = 0x7f07049e;

    public static int x321 = 0x7f07049f;

    public static int x322 = 0x7f0704a0;

    public static int x323 = 0x7f0704a1;

    public static int x324 = 0x7f0704a2;

    public static int x325 = 0x7f0704a3;

    public static int x326 = 0x7f0704a4;

    public static int x327 = 0x7f0704a5;

    public static int x328 = 0x7f0704a6;

    public static int x329 = 0x7f0704a7;

    public static int x33 = 0x7f0704a8;

    public static int x330 = 0x7f0704a9;

    public static int x331 = 0x7f0704aa;

    public static int x332 = 0x7f0704ab;

    public static int x333 = 0x7f0704ac;

    public static int x334 = 0x7f0704ad;

    public static int x335 = 0x7f0704ae;

    public static int x336 = 0x7f0704af;

    public static int x337 = 0x7f0704b0;

    public static int x338 = 0x7f0704b1;

    public static int x339 = 0x7f0704b2;

    public static int x34 = 0x7f0704b3;

    public static int x340 = 0x7f0704b4;

    public static int x341 = 0x7f0704b5;

    public static int x342 = 0x7f0704b6;

    public static int x343 = 0x7f0704b7;

    public static int x344 = 0x7f0704b8;

    public static int x345 = 0x7f0704b9;

    public static int x346 = 0x7f0704ba;

    public static int x347 = 0x7f0704bb;

    public static int x348 = 0x7f0704bc;

    public static int x349 = 0x7f0704bd;

    public static int x35 = 0x7f0704be;

    public static int x350 = 0x7f0704bf;

    public static int x351 = 0x7f0704c0;

    public static int x352 = 0x7f0704c1;

    public static int x353 = 0x7f0704c2;

    public static int x354 = 0x7f0704c3;

    public static int x355 = 0x7f0704c4;

    public static int x356 = 0x7f0704c5;

    public static int x357 = 0x7f0704c6;

    public static int x358 = 0x7f0704c7;

    public static int x359 = 0x7f0704c8;

    public static int x36 = 0x7f0704c9;

    public static int x360 = 0x7f0704ca;

    public static int x361 = 0x7f0704cb;

    public static int x362 = 0x7f0704cc;

    public static int x363 = 0x7f0704cd;

    public static int x364 = 0x7f0704ce;

    public static int x365 = 0x7f0704cf;

    public static int x366 = 0x7f0704d0;

    public static int x367 = 0x7f0704d1;

    public static int x368 = 0x7f0704d2;

    public static int x369 = 0x7f0704d3;

    public static int x37 = 0x7f0704d4;

    public static int x370 = 0x7f0704d5;

    public static int x371 = 0x7f0704d6;

    public static int x372 = 0x7f0704d7;

    public static int x373 = 0x7f0704d8;

    public static int x374 = 0x7f0704d9;

    public static int x375 = 0x7f0704da;

    public static int x376 = 0x7f0704db;

    public static int x377 = 0x7f0704dc;

    public static int x378 = 0x7f0704dd;

    public static int x379 = 0x7f0704de;

    public static int x38 = 0x7f0704df;

    public static int x380 = 0x7f0704e0;

    public static int x381 = 0x7f0704e1;

    public static int x382 = 0x7f0704e2;

    public static int x383 = 0x7f0704e3;

    public static int x384 = 0x7f0704e4;

    public static int x385 = 0x7f0704e5;

    public static int x386 = 0x7f0704e6;

    public static int x387 = 0x7f0704e7;

    public static int x388 = 0x7f0704e8;

    public static int x389 = 0x7f0704e9;

    public static int x39 = 0x7f0704ea;

    public static int x390 = 0x7f0704eb;

    public static int x391 = 0x7f0704ec;

    public static int x392 = 0x7f0704ed;

    public static int x393 = 0x7f0704ee;

    public static int x394 = 0x7f0704ef;

    public static int x395 = 0x7f0704f0;

    public static int x396 = 0x7f0704f1;

    public static int x397 = 0x7f0704f2;

    public static int x398 = 0x7f0704f3;

    public static int x399 = 0x7f0704f4;

    public static int x4 = 0x7f0704f5;

    public static int x40 = 0x7f0704f6;

    public static int x400 = 0x7f0704f7;

    public static int x401 = 0x7f0704f8;

    public static int x402 = 0x7f0704f9;

    public static int x403 = 0x7f0704fa;

    public static int x404 = 0x7f0704fb;

    public static int x405 = 0x7f0704fc;

    public static int x406 = 0x7f0704fd;

    public static int x407 = 0x7f0704fe;

    public static int x408 = 0x7f0704ff;

    public static int x409 = 0x7f070500;

    public static int x41 = 0x7f070501;

    public static int x410 = 0x7f070502;

    public static int x411 = 0x7f070503;

    public static int x412 = 0x7f070504;

    public static int x413 = 0x7f070505;

    public static int x414 = 0x7f070506;

    public static int x415 = 0x7f070507;

    public static int x416 = 0x7f070508;

    public static int x417 = 0x7f070509;

    public static int x418 = 0x7f07050a;

    public static int x419 = 0x7f07050b;

    public static int x42 = 0x7f07050c;

    public static int x420 = 0x7f07050d;

    public static int x421 = 0x7f07050e;

    public static int x422 = 0x7f07050f;

    public static int x423 = 0x7f070510;

    public static int x424 = 0x7f070511;

    public static int x425 = 0x7f070512;

    public static int x426 = 0x7f070513;

    public static int x427 = 0x7f070514;

    public static int x428 = 0x7f070515;

    public static int x429 = 0x7f070516;

    public static int x43 = 0x7f070517;

    public static int x430 = 0x7f070518;

    public static int x431 = 0x7f070519;

    public static int x432 = 0x7f07051a;

    public static int x433 = 0x7f07051b;

    public static int x434 = 0x7f07051c;

    public static int x435 = 0x7f07051d;

    public static int x436 = 0x7f07051e;

    public static int x437 = 0x7f07051f;

    public static int x438 = 0x7f070520;

    public static int x439 = 0x7f070521;

    public static int x44 = 0x7f070522;

    public static int x440 = 0x7f070523;

    public static int x441 = 0x7f070524;

    public static int x442 = 0x7f070525;

    public static int x443 = 0x7f070526;

    public static int x444 = 0x7f070527;

    public static int x445 = 0x7f070528;

    public static int x446 = 0x7f070529;

    public static int x447 = 0x7f07052a;

    public static int x448 = 0x7f07052b;

    public static int x449 = 0x7f07052c;

    public static int x45 = 0x7f07052d;

    public static int x450 = 0x7f07052e;

    public static int x451 = 0x7f07052f;

    public static int x452 = 0x7f070530;

    public static int x453 = 0x7f070531;

    public static int x454 = 0x7f070532;

    public static int x455 = 0x7f070533;

    public static int x456 = 0x7f070534;

    public static int x457 = 0x7f070535;

    public static int x458 = 0x7f070536;

    public static int x459 = 0x7f070537;

    public static int x46 = 0x7f070538;

    public static int x460 = 0x7f070539;

    public static int x461 = 0x7f07053a;

    public static int x462 = 0x7f07053b;

    public static int x463 = 0x7f07053c;

    public static int x464 = 0x7f07053d;

    public static int x465 = 0x7f07053e;

    public static int x466 = 0x7f07053f;

    public static int x467 = 0x7f070540;

    public static int x468 = 0x7f070541;

    public static int x469 = 0x7f070542;

    public static int x47 = 0x7f070543;

    public static int x470 = 0x7f070544;

    public static int x471 = 0x7f070545;

    public static int x472 = 0x7f070546;

    public static int x473 = 0x7f070547;

    public static int x474 = 0x7f070548;

    public static int x475 = 0x7f070549;

    public static int x476 = 0x7f07054a;

    public static int x477 = 0x7f07054b;

    public static int x478 = 0x7f07054c;

    public static int x479 = 0x7f07054d;

    public static int x48 = 0x7f07054e;

    public static int x480 = 0x7f07054f;

    public static int x481 = 0x7f070550;

    public static int x482 = 0x7f070551;

    public static int x483 = 0x7f070552;

    public static int x484 = 0x7f070553;

    public static int x485 = 0x7f070554;

    public static int x486 = 0x7f070555;

    public static int x487 = 0x7f070556;

    public static int x488 = 0x7f070557;

    public static int x489 = 0x7f070558;

    public static int x49 = 0x7f070559;

    public static int x490 = 0x7f07055a;

    public static int x491 = 0x7f07055b;

    public static int x492 = 0x7f07055c;

    public static int x493 = 0x7f07055d;

    public static int x494 = 0x7f07055e;

    public static int x495 = 0x7f07055f;

    public static int x496 = 0x7f070560;

    public static int x497 = 0x7f070561;

    public static int x498 = 0x7f070562;

    public static int x499 = 0x7f070563;

    public static int x5 = 0x7f070564;

    public static int x50 = 0x7f070565;

    public static int x500 = 0x7f070566;

    public static int x501 = 0x7f070567;

    public static int x502 = 0x7f070568;

    public static int x503 = 0x7f070569;

    public static int x504 = 0x7f07056a;

    public static int x505 = 0x7f07056b;

    public static int x506 = 0x7f07056c;

    public static int x507 = 0x7f07056d;

    public static int x508 = 0x7f07056e;

    public static int x509 = 0x7f07056f;

    public static int x51 = 0x7f070570;

    public static int x510 = 0x7f070571;

    public static int x511 = 0x7f070572;

    public static int x512 = 0x7f070573;

    public static int x513 = 0x7f070574;

    public static int x514 = 0x7f070575;

    public static int x515 = 0x7f070576;

    public static int x516 = 0x7f070577;

    public static int x517 = 0x7f070578;

    public static int x518 = 0x7f070579;

    public static int x519 = 0x7f07057a;

    public static int x52 = 0x7f07057b;

    public static int x520 = 0x7f07057c;

    public static int x521 = 0x7f07057d;

    public static int x522 = 0x7f07057e;

    public static int x523 = 0x7f07057f;

    public static int x524 = 0x7f070580;

    public static int x525 = 0x7f070581;

    public static int x526 = 0x7f070582;

    public static int x527 = 0x7f070583;

    public static int x528 = 0x7f070584;

    public static int x529 = 0x7f070585;

    public static int x53 = 0x7f070586;

    public static int x530 = 0x7f070587;

    public static int x531 = 0x7f070588;

    public static int x532 = 0x7f070589;

    public static int x533 = 0x7f07058a;

    public static int x534 = 0x7f07058b;

    public static int x535 = 0x7f07058c;

    public static int x536 = 0x7f07058d;

    public static int x537 = 0x7f07058e;

    public static int x538 = 0x7f07058f;

    public static int x539 = 0x7f070590;

    public static int x54 = 0x7f070591;

    public static int x540 = 0x7f070592;

    public static int x541 = 0x7f070593;

    public static int x542 = 0x7f070594;

    public static int x543 = 0x7f070595;

    public static int x544 = 0x7f070596;

    public static int x545 = 0x7f070597;

    public static int x546 = 0x7f070598;

    public static int x547 = 0x7f070599;

    public static int x548 = 0x7f07059a;

    public static int x549 = 0x7f07059b;

    public static int x55 = 0x7f07059c;

    public static int x550 = 0x7f07059d;

    public static int x551 = 0x7f07059e;

    public static int x552 = 0x7f07059f;

    public static int x553 = 0x7f0705a0;

    public static int x554 = 0x7f0705a1;

    public static int x555 = 0x7f0705a2;

    public static int x556 = 0x7f0705a3;

    public static int x557 = 0x7f0705a4;

    public static int x558 = 0x7f0705a5;

    public static int x559 = 0x7f0705a6;

    public static int x56 = 0x7f0705a7;

    public static int x560 = 0x7f0705a8;

    public static int x561 = 0x7f0705a9;

    public static int x562 = 0x7f0705aa;

    public static int x563 = 0x7f0705ab;

    public static int x564 = 0x7f0705ac;

    public static int x565 = 0x7f0705ad;

    public static int x566 = 0x7f0705ae;

    public static int x567 = 0x7f0705af;

    public static int x568 = 0x7f0705b0;

    public static int x569 = 0x7f0705b1;

    public static int x57 = 0x7f0705b2;

    public static int x570 = 0x7f0705b3;

    public static int x571 = 0x7f0705b4;

    public static int x572 = 0x7f0705b5;

    public static int x573 = 0x7f0705b6;

    public static int x574 = 0x7f0705b7;

    public static int x575 = 0x7f0705b8;

    public static int x576 = 0x7f0705b9;

    public static int x577 = 0x7f0705ba;

    public static int x578 = 0x7f0705bb;

    public static int x579 = 0x7f0705bc;

    public static int x58 = 0x7f0705bd;

    public static int x580 = 0x7f0705be;

    public static int x581 = 0x7f0705bf;

    public static int x582 = 0x7f0705c0;

    public static int x583 = 0x7f0705c1;

    public static int x584 = 0x7f0705c2;

    public static int x585 = 0x7f0705c3;

    public static int x586 = 0x7f0705c4;

    public static int x587 = 0x7f0705c5;

    public static int x588 = 0x7f0705c6;

    public static int x589 = 0x7f0705c7;

    public static int x59 = 0x7f0705c8;

    public static int x590 = 0x7f0705c9;

    public static int x591 = 0x7f0705ca;

    public static int x592 = 0x7f0705cb;

    public static int x593 = 0x7f0705cc;

    public static int x594 = 0x7f0705cd;

    public static int x595 = 0x7f0705ce;

    public static int x596 = 0x7f0705cf;

    public static int x597 = 0x7f0705d0;

    public static int x598 = 0x7f0705d1;

    public static int x599 = 0x7f0705d2;

    public static int x6 = 0x7f0705d3;

    public static int x60 = 0x7f0705d4;

    public static int x600 = 0x7f0705d5;

    public static int x601 = 0x7f0705d6;

    public static int x602 = 0x7f0705d7;

    public static int x603 = 0x7f0705d8;

    public static int x604 = 0x7f0705d9;

    public static int x605 = 0x7f0705da;

    public static int x606 = 0x7f0705db;

    public static int x607 = 0x7f0705dc;

    public static int x608 = 0x7f0705dd;

    public static int x609 = 0x7f0705de;

    public static int x61 = 0x7f0705df;

    public static int x610 = 0x7f0705e0;

    public static int x611 = 0x7f0705e1;

    public static int x612 = 0x7f0705e2;

    public static int x613 = 0x7f0705e3;

    public static int x614 = 0x7f0705e4;

    public static int x615 = 0x7f0705e5;

    public static int x616 = 0x7f0705e6;

    public static int x617 = 0x7f0705e7;

    public static int x618 = 0x7f0705e8;

    public static int x619 = 0x7f0705e9;

    public static int x62 = 0x7f0705ea;

    public static int x620 = 0x7f0705eb;

    public static int x621 = 0x7f0705ec;

    public static int x622 = 0x7f0705ed;

    public static int x623 = 0x7f0705ee;

    public static int x624 = 0x7f0705ef;

    public static int x625 = 0x7f0705f0;

    public static int x626 = 0x7f0705f1;

    public static int x627 = 0x7f0705f2;

    public static int x628 = 0x7f0705f3;

    public static int x629 = 0x7f0705f4;

    public static int x63 = 0x7f0705f5;

    public static int x630 = 0x7f0705f6;

    public static int x631 = 0x7f0705f7;

    public static int x632 = 0x7f0705f8;

    public static int x633 = 0x7f0705f9;

    public static int x634 = 0x7f0705fa;

    public static int x635 = 0x7f0705fb;

    public static int x636 = 0x7f0705fc;

    public static int x637 = 0x7f0705fd;

    public static int x638 = 0x7f0705fe;

    public static int x639 = 0x7f0705ff;

    public static int x64 = 0x7f070600;

    public static int x640 = 0x7f070601;

    public static int x641 = 0x7f070602;

    public static int x642 = 0x7f070603;

    public static int x643 = 0x7f070604;

    public static int x644 = 0x7f070605;

    public static int x645 = 0x7f070606;

    public static int x646 = 0x7f070607;

    public static int x647 = 0x7f070608;

    public static int x648 = 0x7f070609;

    public static int x649 = 0x7f07060a;

    public static int x65 = 0x7f07060b;

    public static int x650 = 0x7f07060c;

    public static int x651 = 0x7f07060d;

    public static int x652 = 0x7f07060e;

    public static int x653 = 0x7f07060f;

    public static int x654 = 0x7f070610;

    public static int x655 = 0x7f070611;

    public static int x656 = 0x7f070612;

    public static int x657 = 0x7f070613;

    public static int x658 = 0x7f070614;

    public static int x659 = 0x7f070615;

    public static int x66 = 0x7f070616;

    public static int x660 = 0x7f070617;

    public static int x661 = 0x7f070618;

    public static int x662 = 0x7f070619;

    public static int x663 = 0x7f07061a;

    public static int x664 = 0x7f07061b;

    public static int x665 = 0x7f07061c;

    public static int x666 = 0x7f07061d;

    public static int x667 = 0x7f07061e;

    public static int x668 = 0x7f07061f;

    public static int x669 = 0x7f070620;

    public static int x67 = 0x7f070621;

    public static int x670 = 0x7f070622;

    public static int x671 = 0x7f070623;

    public static int x672 = 0x7f070624;

    public static int x673 = 0x7f070625;

    public static int x674 = 0x7f070626;

    public static int x675 = 0x7f070627;

    public static int x676 = 0x7f070628;

    public static int x677 = 0x7f070629;

    public static int x678 = 0x7f07062a;

    public static int x679 = 0x7f07062b;

    public static int x68 = 0x7f07062c;

    public static int x680 = 0x7f07062d;

    public static int x681 = 0x7f07062e;

    public static int x682 = 0x7f07062f;

    public static int x683 = 0x7f070630;

    public static int x684 = 0x7f070631;

    public static int x685 = 0x7f070632;

    public static int x686 = 0x7f070633;

    public static int x687 = 0x7f070634;

    public static int x688 = 0x7f070635;

    public static int x689 = 0x7f070636;

    public static int x69 = 0x7f070637;

    public static int x690 = 0x7f070638;

    public static int x691 = 0x7f070639;

    public static int x692 = 0x7f07063a;

    public static int x693 = 0x7f07063b;

    public static int x694 = 0x7f07063c;

    public static int x695 = 0x7f07063d;

    public static int x696 = 0x7f07063e;

    public static int x697 = 0x7f07063f;

    public static int x698 = 0x7f070640;

    public static int x699 = 0x7f070641;

    public static int x7 = 0x7f070642;

    public static int x70 = 0x7f070643;

    public static int x700 = 0x7f070644;

    public static int x701 = 0x7f070645;

    public static int x702 = 0x7f070646;

    public static int x703 = 0x7f070647;

    public static int x704 = 0x7f070648;

    public static int x705 = 0x7f070649;

    public static int x706 = 0x7f07064a;

    public static int x707 = 0x7f07064b;

    public static int x708 = 0x7f07064c;

    public static int x709 = 0x7f07064d;

    public static int x71 = 0x7f07064e;

    public static int x710 = 0x7f07064f;

    public static int x711 = 0x7f070650;

    public static int x712 = 0x7f070651;

    public static int x713 = 0x7f070652;

    public static int x714 = 0x7f070653;

    public static int x715 = 0x7f070654;

    public static int x716 = 0x7f070655;

    public static int x717 = 0x7f070656;

    public static int x718 = 0x7f070657;

    public static int x719 = 0x7f070658;

    public static int x72 = 0x7f070659;

    public static int x720 = 0x7f07065a;

    public static int x721 = 0x7f07065b;

    public static int x722 = 0x7f07065c;

    public static int x723 = 0x7f07065d;

    public static int x724 = 0x7f07065e;

    public static int x725 = 0x7f07065f;

    public static int x726 = 0x7f070660;

    public static int x727 = 0x7f070661;

    public static int x728 = 0x7f070662;

    public static int x729 = 0x7f070663;

    public static int x73 = 0x7f070664;

    public static int x730 = 0x7f070665;

    public static int x731 = 0x7f070666;

    public static int x732 = 0x7f070667;

    public static int x733 = 0x7f070668;

    public static int x734 = 0x7f070669;

    public static int x735 = 0x7f07066a;

    public static int x736 = 0x7f07066b;

    public static int x737 = 0x7f07066c;

    public static int x738 = 0x7f07066d;

    public static int x739 = 0x7f07066e;

    public static int x74 = 0x7f07066f;

    public static int x740 = 0x7f070670;

    public static int x741 = 0x7f070671;

    public static int x742 = 0x7f070672;

    public static int x743 = 0x7f070673;

    public static int x744 = 0x7f070674;

    public static int x745 = 0x7f070675;

    public static int x746 = 0x7f070676;

    public static int x747 = 0x7f070677;

    public static int x748 = 0x7f070678;

    public static int x749 = 0x7f070679;

    public static int x75 = 0x7f07067a;

    public static int x750 = 0x7f07067b;

    public static int x751 = 0x7f07067c;

    public static int x752 = 0x7f07067d;

    public static int x753 = 0x7f07067e;

    public static int x754 = 0x7f07067f;

    public static int x755 = 0x7f070680;

    public static int x756 = 0x7f070681;

    public static int x757 = 0x7f070682;

    public static int x758 = 0x7f070683;

    public static int x759 = 0x7f070684;

    public static int x76 = 0x7f070685;

    public static int x760 = 0x7f070686;

    public static int x761 = 0x7f070687;

    public static int x762 = 0x7f070688;

    public static int x763 = 0x7f070689;

    public static int x764 = 0x7f07068a;

    public static int x765 = 0x7f07068b;

    public static int x766 = 0x7f07068c;

    public static int x767 = 0x7f07068d;

    public static int x768 = 0x7f07068e;

    public static int x769 = 0x7f07068f;

    public static int x77 = 0x7f070690;

    public static int x770 = 0x7f070691;

    public static int x771 = 0x7f070692;

    public static int x772 = 0x7f070693;

    public static int x773 = 0x7f070694;

    public static int x774 = 0x7f070695;

    public static int x775 = 0x7f070696;

    public static int x776 = 0x7f070697;

    public static int x777 = 0x7f070698;

    public static int x778 = 0x7f070699;

    public static int x779 = 0x7f07069a;

    public static int x78 = 0x7f07069b;

    public static int x780 = 0x7f07069c;

    public static int x781 = 0x7f07069d;

    public static int x782 = 0x7f07069e;

    public static int x783 = 0x7f07069f;

    public static int x784 = 0x7f0706a0;

    public static int x785 = 0x7f0706a1;

    public static int x786 = 0x7f0706a2;

    public static int x787 = 0x7f0706a3;

    public static int x788 = 0x7f0706a4;

    public static int x789 = 0x7f0706a5;

    public static int x79 = 0x7f0706a6;

    public static int x790 = 0x7f0706a7;

    public static int x791 = 0x7f0706a8;

    public static int x792 = 0x7f0706a9;

    public static int x793 = 0x7f0706aa;

    public static int x794 = 0x7f0706ab;

    public static int x795 = 0x7f0706ac;

    public static int x796 = 0x7f0706ad;

    public static int x797 = 0x7f0706ae;

    public static int x798 = 0x7f0706af;

    public static int x799 = 0x7f0706b0;

    public static int x8 = 0x7f0706b1;

    public static int x80 = 0x7f0706b2;

    public static int x800 = 0x7f0706b3;

    public static int x801 = 0x7f0706b4;

    public static int x802 = 0x7f0706b5;

    public static int x803 = 0x7f0706b6;

    public static int x804 = 0x7f0706b7;

    public static int x805 = 0x7f0706b8;

    public static int x806 = 0x7f0706b9;

    public static int x807 = 0x7f0706ba;

    public static int x808 = 0x7f0706bb;

    public static int x809 = 0x7f0706bc;

    public static int x81 = 0x7f0706bd;

    public static int x810 = 0x7f0706be;

    public static int x811 = 0x7f0706bf;

    public static int x812 = 0x7f0706c0;

    public static int x813 = 0x7f0706c1;

    public static int x814 = 0x7f0706c2;

    public static int x815 = 0x7f0706c3;

    public static int x816 = 0x7f0706c4;

    public static int x817 = 0x7f0706c5;

    public static int x818 = 0x7f0706c6;

    public static int x819 = 0x7f0706c7;

    public static int x82 = 0x7f0706c8;

    public static int x820 = 0x7f0706c9;

    public static int x821 = 0x7f0706ca;

    public static int x822 = 0x7f0706cb;

    public static int x823 = 0x7f0706cc;

    public static int x824 = 0x7f0706cd;

    public static int x825 = 0x7f0706ce;

    public static int x826 = 0x7f0706cf;

    public static int x827 = 0x7f0706d0;

    public static int x828 = 0x7f0706d1;

    public static int x829 = 0x7f0706d2;

    public static int x83 = 0x7f0706d3;

    public static int x830 = 0x7f0706d4;

    public static int x831 = 0x7f0706d5;

    public static int x832 = 0x7f0706d6;

    public static int x833 = 0x7f0706d7;

    public static int x834 = 0x7f0706d8;

    public static int x835 = 0x7f0706d9;

    public static int x836 = 0x7f0706da;

    public static int x837 = 0x7f0706db;

    public static int x838 = 0x7f0706dc;

    public static int x839 = 0x7f0706dd;

    public static int x84 = 0x7f0706de;

    public static int x840 = 0x7f0706df;

    public static int x841 = 0x7f0706e0;

    public static int x842 = 0x7f0706e1;

    public static int x843 = 0x7f0706e2;

    public static int x844 = 0x7f0706e3;

    public static int x845 = 0x7f0706e4;

    public static int x846 = 0x7f0706e5;

    public static int x847 = 0x7f0706e6;

    public static int x848 = 0x7f0706e7;

    public static int x849 = 0x7f0706e8;

    public static int x85 = 0x7f0706e9;

    public static int x850 = 0x7f0706ea;

    public static int x851 = 0x7f0706eb;

    public static int x852 = 0x7f0706ec;

    public static int x853 = 0x7f0706ed;

    public static int x854 = 0x7f0706ee;

    public static int x855 = 0x7f0706ef;

    public static int x856 = 0x7f0706f0;

    public static int x857 = 0x7f0706f1;

    public static int x858 = 0x7f0706f2;

    public static int x859 = 0x7f0706f3;

    public static int x86 = 0x7f0706f4;

    public static int x860 = 0x7f0706f5;

    public static int x861 = 0x7f0706f6;

    public static int x862 = 0x7f0706f7;

    public static int x863 = 0x7f0706f8;

    public static int x864 = 0x7f0706f9;

    public static int x865 = 0x7f0706fa;

    public static int x866 = 0x7f0706fb;

    public static int x867 = 0x7f0706fc;

    public static int x868 = 0x7f0706fd;

    public static int x869 = 0x7f0706fe;

    public static int x87 = 0x7f0706ff;

    public static int x870 = 0x7f070700;

    public static int x871 = 0x7f070701;

    public static int x872 = 0x7f070702;

    public static int x873 = 0x7f070703;

    public static int x874 = 0x7f070704;

    public static int x875 = 0x7f070705;

    public static int x876 = 0x7f070706;

    public static int x877 = 0x7f070707;

    public static int x878 = 0x7f070708;

    public static int x879 = 0x7f070709;

    public static int x88 = 0x7f07070a;

    public static int x880 = 0x7f07070b;

    public static int x881 = 0x7f07070c;

    public static int x882 = 0x7f07070d;

    public static int x883 = 0x7f07070e;

    public static int x884 = 0x7f07070f;

    public static int x885 = 0x7f070710;

    public static int x886 = 0x7f070711;

    public static int x887 = 0x7f070712;

    public static int x888 = 0x7f070713;

    public static int x889 = 0x7f070714;

    public static int x89 = 0x7f070715;

    public static int x890 = 0x7f070716;

    public static int x891 = 0x7f070717;

    public static int x892 = 0x7f070718;

    public static int x893 = 0x7f070719;

    public static int x894 = 0x7f07071a;

    public static int x895 = 0x7f07071b;

    public static int x896 = 0x7f07071c;

    public static int x897 = 0x7f07071d;

    public static int x898 = 0x7f07071e;

    public static int x899 = 0x7f07071f;

    public static int x9 = 0x7f070720;

    public static int x90 = 0x7f070721;

    public static int x900 = 0x7f070722;

    public static int x901 = 0x7f070723;

    public static int x902 = 0x7f070724;

    public static int x903 = 0x7f070725;

    public static int x904 = 0x7f070726;

    public static int x905 = 0x7f070727;

    public static int x906 = 0x7f070728;

    public static int x907 = 0x7f070729;

    public static int x908 = 0x7f07072a;

    public static int x909 = 0x7f07072b;

    public static int x91 = 0x7f07072c;

    public static int x910 = 0x7f07072d;

    public static int x911 = 0x7f07072e;

    public static int x912 = 0x7f07072f;

    public static int x913 = 0x7f070730;

    public static int x914 = 0x7f070731;

    public static int x915 = 0x7f070732;

    public static int x916 = 0x7f070733;

    public static int x917 = 0x7f070734;

    public static int x918 = 0x7f070735;

    public static int x919 = 0x7f070736;

    public static int x92 = 0x7f070737;

    public static int x920 = 0x7f070738;

    public static int x921 = 0x7f070739;

    public static int x922 = 0x7f07073a;

    public static int x923 = 0x7f07073b;

    public static int x924 = 0x7f07073c;

    public static int x925 = 0x7f07073d;

    public static int x926 = 0x7f07073e;

    public static int x927 = 0x7f07073f;

    public static int x928 = 0x7f070740;

    public static int x929 = 0x7f070741;

    public static int x93 = 0x7f070742;

    public static int x930 = 0x7f070743;

    public static int x931 = 0x7f070744;

    public static int x932 = 0x7f070745;

    public static int x933 = 0x7f070746;

    public static int x934 = 0x7f070747;

    public static int x935 = 0x7f070748;

    public static int x936 = 0x7f070749;

    public static int x937 = 0x7f07074a;

    public static int x938 = 0x7f07074b;

    public static int x939 = 0x7f07074c;

    public static int x94 = 0x7f07074d;

    public static int x940 = 0x7f07074e;

    public static int x941 = 0x7f07074f;

    public static int x942 = 0x7f070750;

    public static int x943 = 0x7f070751;

    public static int x944 = 0x7f070752;

    public static int x945 = 0x7f070753;

    public static int x946 = 0x7f070754;

    public static int x947 = 0x7f070755;

    public static int x948 = 0x7f070756;

    public static int x949 = 0x7f070757;

    public static int x95 = 0x7f070758;

    public static int x950 = 0x7f070759;

    public static int x951 = 0x7f07075a;

    public static int x952 = 0x7f07075b;

    public static int x953 = 0x7f07075c;

    public static int x954 = 0x7f07075d;

    public static int x955 = 0x7f07075e;

    public static int x956 = 0x7f07075f;

    public static int x957 = 0x7f070760;

    public static int x958 = 0x7f070761;

    public static int x959 = 0x7f070762;

    public static int x96 = 0x7f070763;

    public static int x960 = 0x7f070764;

    public static int x961 = 0x7f070765;

    public static int x962 = 0x7f070766;

    public static int x963 = 0x7f070767;

    public static int x964 = 0x7f070768;

    public static int x965 = 0x7f070769;

    public static int x966 = 0x7f07076a;

    public static int x967 = 0x7f07076b;

    public static int x968 = 0x7f07076c;

    public static int x969 = 0x7f07076d;

    public static int x97 = 0x7f07076e;

    public static int x970 = 0x7f07076f;

    public static int x971 = 0x7f070770;

    public static int x972 = 0x7f070771;

    public static int x973 = 0x7f070772;

    public static int x974 = 0x7f070773;

    public static int x975 = 0x7f070774;

    public static int x976 = 0x7f070775;

    public static int x977 = 0x7f070776;

    public static int x978 = 0x7f070777;

    public static int x979 = 0x7f070778;

    public static int x98 = 0x7f070779;

    public static int x980 = 0x7f07077a;

    public static int x981 = 0x7f07077b;

    public static int x982 = 0x7f07077c;

    public static int x983 = 0x7f07077d;

    public static int x984 = 0x7f07077e;

    public static int x985 = 0x7f07077f;

    public static int x986 = 0x7f070780;

    public static int x987 = 0x7f070781;

    public static int x988 = 0x7f070782;

    public static int x989 = 0x7f070783;

    public static int x99 = 0x7f070784;

    public static int x990 = 0x7f070785;

    public static int x991 = 0x7f070786;

    public static int x992 = 0x7f070787;

    public static int x993 = 0x7f070788;

    public static int x994 = 0x7f070789;

    public static int x995 = 0x7f07078a;

    public static int x996 = 0x7f07078b;

    public static int x997 = 0x7f07078c;

    public static int x998 = 0x7f07078d;

    public static int x999 = 0x7f07078e;

    public static int y1 = 0x7f07078f;

    public static int y10 = 0x7f070790;

    public static int y100 = 0x7f070791;

    public static int y1000 = 0x7f070792;

    public static int y1001 = 0x7f070793;

    public static int y1002 = 0x7f070794;

    public static int y1003 = 0x7f070795;

    public static int y1004 = 0x7f070796;

    public static int y1005 = 0x7f070797;

    public static int y1006 = 0x7f070798;

    public static int y1007 = 0x7f070799;

    public static int y1008 = 0x7f07079a;

    public static int y1009 = 0x7f07079b;

    public static int y101 = 0x7f07079c;

    public static int y1010 = 0x7f07079d;

    public static int y1011 = 0x7f07079e;

    public static int y1012 = 0x7f07079f;

    public static int y1013 = 0x7f0707a0;

    public static int y1014 = 0x7f0707a1;

    public static int y1015 = 0x7f0707a2;

    public static int y1016 = 0x7f0707a3;

    public static int y1017 = 0x7f0707a4;

    public static int y1018 = 0x7f0707a5;

    public static int y1019 = 0x7f0707a6;

    public static int y102 = 0x7f0707a7;

    public static int y1020 = 0x7f0707a8;

    public static int y1021 = 0x7f0707a9;

    public static int y1022 = 0x7f0707aa;

    public static int y1023 = 0x7f0707ab;

    public static int y1024 = 0x7f0707ac;

    public static int y1025 = 0x7f0707ad;

    public static int y1026 = 0x7f0707ae;

    public static int y1027 = 0x7f0707af;

    public static int y1028 = 0x7f0707b0;

    public static int y1029 = 0x7f0707b1;

    public static int y103 = 0x7f0707b2;

    public static int y1030 = 0x7f0707b3;

    public static int y1031 = 0x7f0707b4;

    public static int y1032 = 0x7f0707b5;

    public static int y1033 = 0x7f0707b6;

    public static int y1034 = 0x7f0707b7;

    public static int y1035 = 0x7f0707b8;

    public static int y1036 = 0x7f0707b9;

    public static int y1037 = 0x7f0707ba;

    public static int y1038 = 0x7f0707bb;

    public static int y1039 = 0x7f0707bc;

    public static int y104 = 0x7f0707bd;

    public static int y1040 = 0x7f0707be;

    public static int y1041 = 0x7f0707bf;

    public static int y1042 = 0x7f0707c0;

    public static int y1043 = 0x7f0707c1;

    public static int y1044 = 0x7f0707c2;

    public static int y1045 = 0x7f0707c3;

    public static int y1046 = 0x7f0707c4;

    public static int y1047 = 0x7f0707c5;

    public static int y1048 = 0x7f0707c6;

    public static int y1049 = 0x7f0707c7;

    public static int y105 = 0x7f0707c8;

    public static int y1050 = 0x7f0707c9;

    public static int y1051 = 0x7f0707ca;

    public static int y1052 = 0x7f0707cb;

    public static int y1053 = 0x7f0707cc;

    public static int y1054 = 0x7f0707cd;

    public static int y1055 = 0x7f0707ce;

    public static int y1056 = 0x7f0707cf;

    public static int y1057 = 0x7f0707d0;

    public static int y1058 = 0x7f0707d1;

    public static int y1059 = 0x7f0707d2;

    public static int y106 = 0x7f0707d3;

    public static int y1060 = 0x7f0707d4;

    public static int y1061 = 0x7f0707d5;

    public static int y1062 = 0x7f0707d6;

    public static int y1063 = 0x7f0707d7;

    public static int y1064 = 0x7f0707d8;

    public static int y1065 = 0x7f0707d9;

    public static int y1066 = 0x7f0707da;

    public static int y1067 = 0x7f0707db;

    public static int y1068 = 0x7f0707dc;

    public static int y1069 = 0x7f0707dd;

    public static int y107 = 0x7f0707de;

    public static int y1070 = 0x7f0707df;

    public static int y1071 = 0x7f0707e0;

    public static int y1072 = 0x7f0707e1;

    public static int y1073 = 0x7f0707e2;

    public static int y1074 = 0x7f0707e3;

    public static int y1075 = 0x7f0707e4;

    public static int y1076 = 0x7f0707e5;

    public static int y1077 = 0x7f0707e6;

    public static int y1078 = 0x7f0707e7;

    public static int y1079 = 0x7f0707e8;

    public static int y108 = 0x7f0707e9;

    public static int y1080 = 0x7f0707ea;

    public static int y1081 = 0x7f0707eb;

    public static int y1082 = 0x7f0707ec;

    public static int y1083 = 0x7f0707ed;

    public static int y1084 = 0x7f0707ee;

    public static int y1085 = 0x7f0707ef;

    public static int y1086 = 0x7f0707f0;

    public static int y1087 = 0x7f0707f1;

    public static int y1088 = 0x7f0707f2;

    public static int y1089 = 0x7f0707f3;

    public static int y109 = 0x7f0707f4;

    public static int y1090 = 0x7f0707f5;

    public static int y1091 = 0x7f0707f6;

    public static int y1092 = 0x7f0707f7;

    public static int y1093 = 0x7f0707f8;

    public static int y1094 = 0x7f0707f9;

    public static int y1095 = 0x7f0707fa;

    public static int y1096 = 0x7f0707fb;

    public static int y1097 = 0x7f0707fc;

    public static int y1098 = 0x7f0707fd;

    public static int y1099 = 0x7f0707fe;

    public static int y11 = 0x7f0707ff;

    public static int y110 = 0x7f070800;

    public static int y1100 = 0x7f070801;

    public static int y1101 = 0x7f070802;

    public static int y1102 = 0x7f070803;

    public static int y1103 = 0x7f070804;

    public static int y1104 = 0x7f070805;

    public static int y1105 = 0x7f070806;

    public static int y1106 = 0x7f070807;

    public static int y1107 = 0x7f070808;

    public static int y1108 = 0x7f070809;

    public static int y1109 = 0x7f07080a;

    public static int y111 = 0x7f07080b;

    public static int y1110 = 0x7f07080c;

    public static int y1111 = 0x7f07080d;

    public static int y1112 = 0x7f07080e;

    public static int y1113 = 0x7f07080f;

    public static int y1114 = 0x7f070810;

    public static int y1115 = 0x7f070811;

    public static int y1116 = 0x7f070812;

    public static int y1117 = 0x7f070813;

    public static int y1118 = 0x7f070814;

    public static int y1119 = 0x7f070815;

    public static int y112 = 0x7f070816;

    public static int y1120 = 0x7f070817;

    public static int y1121 = 0x7f070818;

    public static int y1122 = 0x7f070819;

    public static int y1123 = 0x7f07081a;

    public static int y1124 = 0x7f07081b;

    public static int y1125 = 0x7f07081c;

    public static int y1126 = 0x7f07081d;

    public static int y1127 = 0x7f07081e;

    public static int y1128 = 0x7f07081f;

    public static int y1129 = 0x7f070820;

    public static int y113 = 0x7f070821;

    public static int y1130 = 0x7f070822;

    public static int y1131 = 0x7f070823;

    public static int y1132 = 0x7f070824;

    public static int y1133 = 0x7f070825;

    public static int y1134 = 0x7f070826;

    public static int y1135 = 0x7f070827;

    public static int y1136 = 0x7f070828;

    public static int y1137 = 0x7f070829;

    public static int y1138 = 0x7f07082a;

    public static int y1139 = 0x7f07082b;

    public static int y114 = 0x7f07082c;

    public static int y1140 = 0x7f07082d;

    public static int y1141 = 0x7f07082e;

    public static int y1142 = 0x7f07082f;

    public static int y1143 = 0x7f070830;

    public static int y1144 = 0x7f070831;

    public static int y1145 = 0x7f070832;

    public static int y1146 = 0x7f070833;

    public static int y1147 = 0x7f070834;

    public static int y1148 = 0x7f070835;

    public static int y1149 = 0x7f070836;

    public static int y115 = 0x7f070837;

    public static int y1150 = 0x7f070838;

    public static int y1151 = 0x7f070839;

    public static int y1152 = 0x7f07083a;

    public static int y1153 = 0x7f07083b;

    public static int y1154 = 0x7f07083c;

    public static int y1155 = 0x7f07083d;

    public static int y1156 = 0x7f07083e;

    public static int y1157 = 0x7f07083f;

    public static int y1158 = 0x7f070840;

    public static int y1159 = 0x7f070841;

    public static int y116 = 0x7f070842;

    public static int y1160 = 0x7f070843;

    public static int y1161 = 0x7f070844;

    public static int y1162 = 0x7f070845;

    public static int y1163 = 0x7f070846;

    public static int y1164 = 0x7f070847;

    public static int y1165 = 0x7f070848;

    public static int y1166 = 0x7f070849;

    public static int y1167 = 0x7f07084a;

    public static int y1168 = 0x7f07084b;

    public static int y1169 = 0x7f07084c;

    public static int y117 = 0x7f07084d;

    public static int y1170 = 0x7f07084e;

    public static int y1171 = 0x7f07084f;

    public static int y1172 = 0x7f070850;

    public static int y1173 = 0x7f070851;

    public static int y1174 = 0x7f070852;

    public static int y1175 = 0x7f070853;

    public static int y1176 = 0x7f070854;

    public static int y1177 = 0x7f070855;

    public static int y1178 = 0x7f070856;

    public static int y1179 = 0x7f070857;

    public static int y118 = 0x7f070858;

    public static int y1180 = 0x7f070859;

    public static int y1181 = 0x7f07085a;

    public static int y1182 = 0x7f07085b;

    public static int y1183 = 0x7f07085c;

    public static int y1184 = 0x7f07085d;

    public static int y1185 = 0x7f07085e;

    public static int y1186 = 0x7f07085f;

    public static int y1187 = 0x7f070860;

    public static int y1188 = 0x7f070861;

    public static int y1189 = 0x7f070862;

    public static int y119 = 0x7f070863;

    public static int y1190 = 0x7f070864;

    public static int y1191 = 0x7f070865;

    public static int y1192 = 0x7f070866;

    public static int y1193 = 0x7f070867;

    public static int y1194 = 0x7f070868;

    public static int y1195 = 0x7f070869;

    public static int y1196 = 0x7f07086a;

    public static int y1197 = 0x7f07086b;

    public static int y1198 = 0x7f07086c;

    public static int y1199 = 0x7f07086d;

    public static int y12 = 0x7f07086e;

    public static int y120 = 0x7f07086f;

    public static int y1200 = 0x7f070870;

    public static int y1201 = 0x7f070871;

    public static int y1202 = 0x7f070872;

    public static int y1203 = 0x7f070873;

    public static int y1204 = 0x7f070874;

    public static int y1205 = 0x7f070875;

    public static int y1206 = 0x7f070876;

    public static int y1207 = 0x7f070877;

    public static int y1208 = 0x7f070878;

    public static int y1209 = 0x7f070879;

    public static int y121 = 0x7f07087a;

    public static int y1210 = 0x7f07087b;

    public static int y1211 = 0x7f07087c;

    public static int y1212 = 0x7f07087d;

    public static int y1213 = 0x7f07087e;

    public static int y1214 = 0x7f07087f;

    public static int y1215 = 0x7f070880;

    public static int y1216 = 0x7f070881;

    public static int y1217 = 0x7f070882;

    public static int y1218 = 0x7f070883;

    public static int y1219 = 0x7f070884;

    public static int y122 = 0x7f070885;

    public static int y1220 = 0x7f070886;

    public static int y1221 = 0x7f070887;

    public static int y1222 = 0x7f070888;

    public static int y1223 = 0x7f070889;

    public static int y1224 = 0x7f07088a;

    public static int y1225 = 0x7f07088b;

    public static int y1226 = 0x7f07088c;

    public static int y1227 = 0x7f07088d;

    public static int y1228 = 0x7f07088e;

    public static int y1229 = 0x7f07088f;

    public static int y123 = 0x7f070890;

    public static int y1230 = 0x7f070891;

    public static int y1231 = 0x7f070892;

    public static int y1232 = 0x7f070893;

    public static int y1233 = 0x7f070894;

    public static int y1234 = 0x7f070895;

    public static int y1235 = 0x7f070896;

    public static int y1236 = 0x7f070897;

    public static int y1237 = 0x7f070898;

    public static int y1238 = 0x7f070899;

    public static int y1239 = 0x7f07089a;

    public static int y124 = 0x7f07089b;

    public static int y1240 = 0x7f07089c;

    public static int y1241 = 0x7f07089d;

    public static int y1242 = 0x7f07089e;

    public static int y1243 = 0x7f07089f;

    public static int y1244 = 0x7f0708a0;

    public static int y1245 = 0x7f0708a1;

    public static int y1246 = 0x7f0708a2;

    public static int y1247 = 0x7f0708a3;

    public static int y1248 = 0x7f0708a4;

    public static int y1249 = 0x7f0708a5;

    public static int y125 = 0x7f0708a6;

    public static int y1250 = 0x7f0708a7;

    public static int y1251 = 0x7f0708a8;

    public static int y1252 = 0x7f0708a9;

    public static int y1253 = 0x7f0708aa;

    public static int y1254 = 0x7f0708ab;

    public static int y1255 = 0x7f0708ac;

    public static int y1256 = 0x7f0708ad;

    public static int y1257 = 0x7f0708ae;

    public static int y1258 = 0x7f0708af;

    public static int y1259 = 0x7f0708b0;

    public static int y126 = 0x7f0708b1;

    public static int y1260 = 0x7f0708b2;

    public static int y1261 = 0x7f0708b3;

    public static int y1262 = 0x7f0708b4;

    public static int y1263 = 0x7f0708b5;

    public static int y1264 = 0x7f0708b6;

    public static int y1265 = 0x7f0708b7;

    public static int y1266 = 0x7f0708b8;

    public static int y1267 = 0x7f0708b9;

    public static int y1268 = 0x7f0708ba;

    public static int y1269 = 0x7f0708bb;

    public static int y127 = 0x7f0708bc;

    public static int y1270 = 0x7f0708bd;

    public static int y1271 = 0x7f0708be;

    public static int y1272 = 0x7f0708bf;

    public static int y1273 = 0x7f0708c0;

    public static int y1274 = 0x7f0708c1;

    public static int y1275 = 0x7f0708c2;

    public static int y1276 = 0x7f0708c3;

    public static int y1277 = 0x7f0708c4;

    public static int y1278 = 0x7f0708c5;

    public static int y1279 = 0x7f0708c6;

    public static int y128 = 0x7f0708c7;

    public static int y1280 = 0x7f0708c8;

    public static int y1281 = 0x7f0708c9;

    public static int y1282 = 0x7f0708ca;

    public static int y1283 = 0x7f0708cb;

    public static int y1284 = 0x7f0708cc;

    public static int y1285 = 0x7f0708cd;

    public static int y1286 = 0x7f0708ce;

    public static int y1287 = 0x7f0708cf;

    public static int y1288 = 0x7f0708d0;

    public static int y1289 = 0x7f0708d1;

    public static int y129 = 0x7f0708d2;

    public static int y1290 = 0x7f0708d3;

    public static int y1291 = 0x7f0708d4;

    public static int y1292 = 0x7f0708d5;

    public static int y1293 = 0x7f0708d6;

    public static int y1294 = 0x7f0708d7;

    public static int y1295 = 0x7f0708d8;

    public static int y1296 = 0x7f0708d9;

    public static int y1297 = 0x7f0708da;

    public static int y1298 = 0x7f0708db;

    public static int y1299 = 0x7f0708dc;

    public static int y13 = 0x7f0708dd;

    public static int y130 = 0x7f0708de;

    public static int y1300 = 0x7f0708df;

    public static int y1301 = 0x7f0708e0;

    public static int y1302 = 0x7f0708e1;

    public static int y1303 = 0x7f0708e2;

    public static int y1304 = 0x7f0708e3;

    public static int y1305 = 0x7f0708e4;

    public static int y1306 = 0x7f0708e5;

    public static int y1307 = 0x7f0708e6;

    public static int y1308 = 0x7f0708e7;

    public static int y1309 = 0x7f0708e8;

    public static int y131 = 0x7f0708e9;

    public static int y1310 = 0x7f0708ea;

    public static int y1311 = 0x7f0708eb;

    public static int y1312 = 0x7f0708ec;

    public static int y1313 = 0x7f0708ed;

    public static int y1314 = 0x7f0708ee;

    public static int y1315 = 0x7f0708ef;

    public static int y1316 = 0x7f0708f0;

    public static int y1317 = 0x7f0708f1;

    public static int y1318 = 0x7f0708f2;

    public static int y1319 = 0x7f0708f3;

    public static int y132 = 0x7f0708f4;

    public static int y1320 = 0x7f0708f5;

    public static int y1321 = 0x7f0708f6;

    public static int y1322 = 0x7f0708f7;

    public static int y1323 = 0x7f0708f8;

    public static int y1324 = 0x7f0708f9;

    public static int y1325 = 0x7f0708fa;

    public static int y1326 = 0x7f0708fb;

    public static int y1327 = 0x7f0708fc;

    public static int y1328 = 0x7f0708fd;

    public static int y1329 = 0x7f0708fe;

    public static int y133 = 0x7f0708ff;

    public static int y1330 = 0x7f070900;

    public static int y1331 = 0x7f070901;

    public static int y1332 = 0x7f070902;

    public static int y1333 = 0x7f070903;

    public static int y1334 = 0x7f070904;

    public static int y1335 = 0x7f070905;

    public static int y1336 = 0x7f070906;

    public static int y1337 = 0x7f070907;

    public static int y1338 = 0x7f070908;

    public static int y1339 = 0x7f070909;

    public static int y134 = 0x7f07090a;

    public static int y1340 = 0x7f07090b;

    public static int y1341 = 0x7f07090c;

    public static int y1342 = 0x7f07090d;

    public static int y1343 = 0x7f07090e;

    public static int y1344 = 0x7f07090f;

    public static int y1345 = 0x7f070910;

    public static int y1346 = 0x7f070911;

    public static int y1347 = 0x7f070912;

    public static int y1348 = 0x7f070913;

    public static int y1349 = 0x7f070914;

    public static int y135 = 0x7f070915;

    public static int y1350 = 0x7f070916;

    public static int y1351 = 0x7f070917;

    public static int y1352 = 0x7f070918;

    public static int y1353 = 0x7f070919;

    public static int y1354 = 0x7f07091a;

    public static int y1355 = 0x7f07091b;

    public static int y1356 = 0x7f07091c;

    public static int y1357 = 0x7f07091d;

    public static int y1358 = 0x7f07091e;

    public static int y1359 = 0x7f07091f;

    public static int y136 = 0x7f070920;

    public static int y1360 = 0x7f070921;

    public static int y1361 = 0x7f070922;

    public static int y1362 = 0x7f070923;

    public static int y1363 = 0x7f070924;

    public static int y1364 = 0x7f070925;

    public static int y1365 = 0x7f070926;

    public static int y1366 = 0x7f070927;

    public static int y1367 = 0x7f070928;

    public static int y1368 = 0x7f070929;

    public static int y1369 = 0x7f07092a;

    public static int y137 = 0x7f07092b;

    public static int y1370 = 0x7f07092c;

    public static int y1371 = 0x7f07092d;

    public static int y1372 = 0x7f07092e;

    public static int y1373 = 0x7f07092f;

    public static int y1374 = 0x7f070930;

    public static int y1375 = 0x7f070931;

    public static int y1376 = 0x7f070932;

    public static int y1377 = 0x7f070933;

    public static int y1378 = 0x7f070934;

    public static int y1379 = 0x7f070935;

    public static int y138 = 0x7f070936;

    public static int y1380 = 0x7f070937;

    public static int y1381 = 0x7f070938;

    public static int y1382 = 0x7f070939;

    public static int y1383 = 0x7f07093a;

    public static int y1384 = 0x7f07093b;

    public static int y1385 = 0x7f07093c;

    public static int y1386 = 0x7f07093d;

    public static int y1387 = 0x7f07093e;

    public static int y1388 = 0x7f07093f;

    public static int y1389 = 0x7f070940;

    public static int y139 = 0x7f070941;

    public static int y1390 = 0x7f070942;

    public static int y1391 = 0x7f070943;

    public static int y1392 = 0x7f070944;

    public static int y1393 = 0x7f070945;

    public static int y1394 = 0x7f070946;

    public static int y1395 = 0x7f070947;

    public static int y1396 = 0x7f070948;

    public static int y1397 = 0x7f070949;

    public static int y1398 = 0x7f07094a;

    public static int y1399 = 0x7f07094b;

    public static int y14 = 0x7f07094c;

    public static int y140 = 0x7f07094d;

    public static int y1400 = 0x7f07094e;

    public static int y1401 = 0x7f07094f;

    public static int y1402 = 0x7f070950;

    public static int y1403 = 0x7f070951;

    public static int y1404 = 0x7f070952;

    public static int y1405 = 0x7f070953;

    public static int y1406 = 0x7f070954;

    public static int y1407 = 0x7f070955;

    public static int y1408 = 0x7f070956;

    public static int y1409 = 0x7f070957;

    public static int y141 = 0x7f070958;

    public static int y1410 = 0x7f070959;

    public static int y1411 = 0x7f07095a;

    public static int y1412 = 0x7f07095b;

    public static int y1413 = 0x7f07095c;

    public static int y1414 = 0x7f07095d;

    public static int y1415 = 0x7f07095e;

    public static int y1416 = 0x7f07095f;

    public static int y1417 = 0x7f070960;

    public static int y1418 = 0x7f070961;

    public static int y1419 = 0x7f070962;

    public static int y142 = 0x7f070963;

    public static int y1420 = 0x7f070964;

    public static int y1421 = 0x7f070965;

    public static int y1422 = 0x7f070966;

    public static int y1423 = 0x7f070967;

    public static int y1424 = 0x7f070968;

    public static int y1425 = 0x7f070969;

    public static int y1426 = 0x7f07096a;

    public static int y1427 = 0x7f07096b;

    public static int y1428 = 0x7f07096c;

    public static int y1429 = 0x7f07096d;

    public static int y143 = 0x7f07096e;

    public static int y1430 = 0x7f07096f;

    public static int y1431 = 0x7f070970;

    public static int y1432 = 0x7f070971;

    public static int y1433 = 0x7f070972;

    public static int y1434 = 0x7f070973;

    public static int y1435 = 0x7f070974;

    public static int y1436 = 0x7f070975;

    public static int y1437 = 0x7f070976;

    public static int y1438 = 0x7f070977;

    public static int y1439 = 0x7f070978;

    public static int y144 = 0x7f070979;

    public static int y1440 = 0x7f07097a;

    public static int y1441 = 0x7f07097b;

    public static int y1442 = 0x7f07097c;

    public static int y1443 = 0x7f07097d;

    public static int y1444 = 0x7f07097e;

    public static int y1445 = 0x7f07097f;

    public static int y1446 = 0x7f070980;

    public static int y1447 = 0x7f070981;

    public static int y1448 = 0x7f070982;

    public static int y1449 = 0x7f070983;

    public static int y145 = 0x7f070984;

    public static int y1450 = 0x7f070985;

    public static int y1451 = 0x7f070986;

    public static int y1452 = 0x7f070987;

    public static int y1453 = 0x7f070988;

    public static int y1454 = 0x7f070989;

    public static int y1455 = 0x7f07098a;

    public static int y1456 = 0x7f07098b;

    public static int y1457 = 0x7f07098c;

    public static int y1458 = 0x7f07098d;

    public static int y1459 = 0x7f07098e;

    public static int y146 = 0x7f07098f;

    public static int y1460 = 0x7f070990;

    public static int y1461 = 0x7f070991;

    public static int y1462 = 0x7f070992;

    public static int y1463 = 0x7f070993;

    public static int y1464 = 0x7f070994;

    public static int y1465 = 0x7f070995;

    public static int y1466 = 0x7f070996;

    public static int y1467 = 0x7f070997;

    public static int y1468 = 0x7f070998;

    public static int y1469 = 0x7f070999;

    public static int y147 = 0x7f07099a;

    public static int y1470 = 0x7f07099b;

    public static int y1471 = 0x7f07099c;

    public static int y1472 = 0x7f07099d;

    public static int y1473 = 0x7f07099e;

    public static int y1474 = 0x7f07099f;

    public static int y1475 = 0x7f0709a0;

    public static int y1476 = 0x7f0709a1;

    public static int y1477 = 0x7f0709a2;

    public static int y1478 = 0x7f0709a3;

    public static int y1479 = 0x7f0709a4;

    public static int y148 = 0x7f0709a5;

    public static int y1480 = 0x7f0709a6;

    public static int y1481 = 0x7f0709a7;

    public static int y1482 = 0x7f0709a8;

    public static int y1483 = 0x7f0709a9;

    public static int y1484 = 0x7f0709aa;

    public static int y1485 = 0x7f0709ab;

    public static int y1486 = 0x7f0709ac;

    public static int y1487 = 0x7f0709ad;

    public static int y1488 = 0x7f0709ae;

    public static int y1489 = 0x7f0709af;

    public static int y149 = 0x7f0709b0;

    public static int y1490 = 0x7f0709b1;

    public static int y1491 = 0x7f0709b2;

    public static int y1492 = 0x7f0709b3;

    public static int y1493 = 0x7f0709b4;

    public static int y1494 = 0x7f0709b5;

    public static int y1495 = 0x7f0709b6;

    public static int y1496 = 0x7f0709b7;

    public static int y1497 = 0x7f0709b8;

    public static int y1498 = 0x7f0709b9;

    public static int y1499 = 0x7f0709ba;

    public static int y15 = 0x7f0709bb;

    public static int y150 = 0x7f0709bc;

    public static int y1500 = 0x7f0709bd;

    public static int y1501 = 0x7f0709be;

    public static int y1502 = 0x7f0709bf;

    public static int y1503 = 0x7f0709c0;

    public static int y1504 = 0x7f0709c1;

    public static int y1505 = 0x7f0709c2;

    public static int y1506 = 0x7f0709c3;

    public static int y1507 = 0x7f0709c4;

    public static int y1508 = 0x7f0709c5;

    public static int y1509 = 0x7f0709c6;

    public static int y151 = 0x7f0709c7;

    public static int y1510 = 0x7f0709c8;

    public static int y1511 = 0x7f0709c9;

    public static int y1512 = 0x7f0709ca;

    public static int y1513 = 0x7f0709cb;

    public static int y1514 = 0x7f0709cc;

    public static int y1515 = 0x7f0709cd;

    public static int y1516 = 0x7f0709ce;

    public static int y1517 = 0x7f0709cf;

    public static int y1518 = 0x7f0709d0;

    public static int y1519 = 0x7f0709d1;

    public static int y152 = 0x7f0709d2;

    public static int y1520 = 0x7f0709d3;

    public static int y1521 = 0x7f0709d4;

    public static int y1522 = 0x7f0709d5;

    public static int y1523 = 0x7f0709d6;

    public static int y1524 = 0x7f0709d7;

    public static int y1525 = 0x7f0709d8;

    public static int y1526 = 0x7f0709d9;

    public static int y1527 = 0x7f0709da;

    public static int y1528 = 0x7f0709db;

    public static int y1529 = 0x7f0709dc;

    public static int y153 = 0x7f0709dd;

    public static int y1530 = 0x7f0709de;

    public static int y1531 = 0x7f0709df;

    public static int y1532 = 0x7f0709e0;

    public static int y1533 = 0x7f0709e1;

    public static int y1534 = 0x7f0709e2;

    public static int y1535 = 0x7f0709e3;

    public static int y1536 = 0x7f0709e4;

    public static int y1537 = 0x7f0709e5;

    public static int y1538 = 0x7f0709e6;

    public static int y1539 = 0x7f0709e7;

    public static int y154 = 0x7f0709e8;

    public static int y1540 = 0x7f0709e9;

    public static int y1541 = 0x7f0709ea;

    public static int y1542 = 0x7f0709eb;

    public static int y1543 = 0x7f0709ec;

    public static int y1544 = 0x7f0709ed;

    public static int y1545 = 0x7f0709ee;

    public static int y1546 = 0x7f0709ef;

    public static int y1547 = 0x7f0709f0;

    public static int y1548 = 0x7f0709f1;

    public static int y1549 = 0x7f0709f2;

    public static int y155 = 0x7f0709f3;

    public static int y1550 = 0x7f0709f4;

    public static int y1551 = 0x7f0709f5;

    public static int y1552 = 0x7f0709f6;

    public static int y1553 = 0x7f0709f7;

    public static int y1554 = 0x7f0709f8;

    public static int y1555 = 0x7f0709f9;

    public static int y1556 = 0x7f0709fa;

    public static int y1557 = 0x7f0709fb;

    public static int y1558 = 0x7f0709fc;

    public static int y1559 = 0x7f0709fd;

    public static int y156 = 0x7f0709fe;

    public static int y1560 = 0x7f0709ff;

    public static int y1561 = 0x7f070a00;

    public static int y1562 = 0x7f070a01;

    public static int y1563 = 0x7f070a02;

    public static int y1564 = 0x7f070a03;

    public static int y1565 = 0x7f070a04;

    public static int y1566 = 0x7f070a05;

    public static int y1567 = 0x7f070a06;

    public static int y1568 = 0x7f070a07;

    public static int y1569 = 0x7f070a08;

    public static int y157 = 0x7f070a09;

    public static int y1570 = 0x7f070a0a;

    public static int y1571 = 0x7f070a0b;

    public static int y1572 = 0x7f070a0c;

    public static int y1573 = 0x7f070a0d;

    public static int y1574 = 0x7f070a0e;

    public static int y1575 = 0x7f070a0f;

    public static int y1576 = 0x7f070a10;

    public static int y1577 = 0x7f070a11;

    public static int y1578 = 0x7f070a12;

    public static int y1579 = 0x7f070a13;

    public static int y158 = 0x7f070a14;

    public static int y1580 = 0x7f070a15;

    public static int y1581 = 0x7f070a16;

    public static int y1582 = 0x7f070a17;

    public static int y1583 = 0x7f070a18;

    public static int y1584 = 0x7f070a19;

    public static int y1585 = 0x7f070a1a;

    public static int y1586 = 0x7f070a1b;

    public static int y1587 = 0x7f070a1c;

    public static int y1588 = 0x7f070a1d;

    public static int y1589 = 0x7f070a1e;

    public static int y159 = 0x7f070a1f;

    public static int y1590 = 0x7f070a20;

    public static int y1591 = 0x7f070a21;

    public static int y1592 = 0x7f070a22;

    public static int y1593 = 0x7f070a23;

    public static int y1594 = 0x7f070a24;

    public static int y1595 = 0x7f070a25;

    public static int y1596 = 0x7f070a26;

    public static int y1597 = 0x7f070a27;

    public static int y1598 = 0x7f070a28;

    public static int y1599 = 0x7f070a29;

    public static int y16 = 0x7f070a2a;

    public static int y160 = 0x7f070a2b;

    public static int y1600 = 0x7f070a2c;

    public static int y1601 = 0x7f070a2d;

    public static int y1602 = 0x7f070a2e;

    public static int y1603 = 0x7f070a2f;

    public static int y1604 = 0x7f070a30;

    public static int y1605 = 0x7f070a31;

    public static int y1606 = 0x7f070a32;

    public static int y1607 = 0x7f070a33;

    public static int y1608 = 0x7f070a34;

    public static int y1609 = 0x7f070a35;

    public static int y161 = 0x7f070a36;

    public static int y1610 = 0x7f070a37;

    public static int y1611 = 0x7f070a38;

    public static int y1612 = 0x7f070a39;

    public static int y1613 = 0x7f070a3a;

    public static int y1614 = 0x7f070a3b;

    public static int y1615 = 0x7f070a3c;

    public static int y1616 = 0x7f070a3d;

    public static int y1617 = 0x7f070a3e;

    public static int y1618 = 0x7f070a3f;

    public static int y1619 = 0x7f070a40;

    public static int y162 = 0x7f070a41;

    public static int y1620 = 0x7f070a42;

    public static int y1621 = 0x7f070a43;

    public static int y1622 = 0x7f070a44;

    public static int y1623 = 0x7f070a45;

    public static int y1624 = 0x7f070a46;

    public static int y1625 = 0x7f070a47;

    public static int y1626 = 0x7f070a48;

    public static int y1627 = 0x7f070a49;

    public static int y1628 = 0x7f070a4a;

    public static int y1629 = 0x7f070a4b;

    public static int y163 = 0x7f070a4c;

    public static int y1630 = 0x7f070a4d;

    public static int y1631 = 0x7f070a4e;

    public static int y1632 = 0x7f070a4f;

    public static int y1633 = 0x7f070a50;

    public static int y1634 = 0x7f070a51;

    public static int y1635 = 0x7f070a52;

    public static int y1636 = 0x7f070a53;

    public static int y1637 = 0x7f070a54;

    public static int y1638 = 0x7f070a55;

    public static int y1639 = 0x7f070a56;

    public static int y164 = 0x7f070a57;

    public static int y1640 = 0x7f070a58;

    public static int y1641 = 0x7f070a59;

    public static int y1642 = 0x7f070a5a;

    public static int y1643 = 0x7f070a5b;

    public static int y1644 = 0x7f070a5c;

    public static int y1645 = 0x7f070a5d;

    public static int y1646 = 0x7f070a5e;

    public static int y1647 = 0x7f070a5f;

    public static int y1648 = 0x7f070a60;

    public static int y1649 = 0x7f070a61;

    public static int y165 = 0x7f070a62;

    public static int y1650 = 0x7f070a63;

    public static int y1651 = 0x7f070a64;

    public static int y1652 = 0x7f070a65;

    public static int y1653 = 0x7f070a66;

    public static int y1654 = 0x7f070a67;

    public static int y1655 = 0x7f070a68;

    public static int y1656 = 0x7f070a69;

    public static int y1657 = 0x7f070a6a;

    public static int y1658 = 0x7f070a6b;

    public static int y1659 = 0x7f070a6c;

    public static int y166 = 0x7f070a6d;

    public static int y1660 = 0x7f070a6e;

    public static int y1661 = 0x7f070a6f;

    public static int y1662 = 0x7f070a70;

    public static int y1663 = 0x7f070a71;

    public static int y1664 = 0x7f070a72;

    public static int y1665 = 0x7f070a73;

    public static int y1666 = 0x7f070a74;

    public static int y1667 = 0x7f070a75;

    public static int y1668 = 0x7f070a76;

    public static int y1669 = 0x7f070a77;

    public static int y167 = 0x7f070a78;

    public static int y1670 = 0x7f070a79;

    public static int y1671 = 0x7f070a7a;

    public static int y1672 = 0x7f070a7b;

    public static int y1673 = 0x7f070a7c;

    public static int y1674 = 0x7f070a7d;

    public static int y1675 = 0x7f070a7e;

    public static int y1676 = 0x7f070a7f;

    public static int y1677 = 0x7f070a80;

    public static int y1678 = 0x7f070a81;

    public static int y1679 = 0x7f070a82;

    public static int y168 = 0x7f070a83;

    public static int y1680 = 0x7f070a84;

    public static int y1681 = 0x7f070a85;

    public static int y1682 = 0x7f070a86;

    public static int y1683 = 0x7f070a87;

    public static int y1684 = 0x7f070a88;

    public static int y1685 = 0x7f070a89;

    public static int y1686 = 0x7f070a8a;

    public static int y1687 = 0x7f070a8b;

    public static int y1688 = 0x7f070a8c;

    public static int y1689 = 0x7f070a8d;

    public static int y169 = 0x7f070a8e;

    public static int y1690 = 0x7f070a8f;

    public static int y1691 = 0x7f070a90;

    public static int y1692 = 0x7f070a91;

    public static int y1693 = 0x7f070a92;

    public static int y1694 = 0x7f070a93;

    public static int y1695 = 0x7f070a94;

    public static int y1696 = 0x7f070a95;

    public static int y1697 = 0x7f070a96;

    public static int y1698 = 0x7f070a97;

    public static int y1699 = 0x7f070a98;

    public static int y17 = 0x7f070a99;

    public static int y170 = 0x7f070a9a;

    public static int y1700 = 0x7f070a9b;

    public static int y1701 = 0x7f070a9c;

    public static int y1702 = 0x7f070a9d;

    public static int y1703 = 0x7f070a9e;

    public static int y1704 = 0x7f070a9f;

    public static int y1705 = 0x7f070aa0;

    public static int y1706 = 0x7f070aa1;

    public static int y1707 = 0x7f070aa2;

    public static int y1708 = 0x7f070aa3;

    public static int y1709 = 0x7f070aa4;

    public static int y171 = 0x7f070aa5;

    public static int y1710 = 0x7f070aa6;

    public static int y1711 = 0x7f070aa7;

    public static int y1712 = 0x7f070aa8;

    public static int y1713 = 0x7f070aa9;

    public static int y1714 = 0x7f070aaa;

    public static int y1715 = 0x7f070aab;

    public static int y1716 = 0x7f070aac;

    public static int y1717 = 0x7f070aad;

    public static int y1718 = 0x7f070aae;

    public static int y1719 = 0x7f070aaf;

    public static int y172 = 0x7f070ab0;

    public static int y1720 = 0x7f070ab1;

    public static int y1721 = 0x7f070ab2;

    public static int y1722 = 0x7f070ab3;

    public static int y1723 = 0x7f070ab4;

    public static int y1724 = 0x7f070ab5;

    public static int y1725 = 0x7f070ab6;

    public static int y1726 = 0x7f070ab7;

    public static int y1727 = 0x7f070ab8;

    public static int y1728 = 0x7f070ab9;

    public static int y1729 = 0x7f070aba;

    public static int y173 = 0x7f070abb;

    public static int y1730 = 0x7f070abc;

    public static int y1731 = 0x7f070abd;

    public static int y1732 = 0x7f070abe;

    public static int y1733 = 0x7f070abf;

    public static int y1734 = 0x7f070ac0;

    public static int y1735 = 0x7f070ac1;

    public static int y1736 = 0x7f070ac2;

    public static int y1737 = 0x7f070ac3;

    public static int y1738 = 0x7f070ac4;

    public static int y1739 = 0x7f070ac5;

    public static int y174 = 0x7f070ac6;

    public static int y1740 = 0x7f070ac7;

    public static int y1741 = 0x7f070ac8;

    public static int y1742 = 0x7f070ac9;

    public static int y1743 = 0x7f070aca;

    public static int y1744 = 0x7f070acb;

    public static int y1745 = 0x7f070acc;

    public static int y1746 = 0x7f070acd;

    public static int y1747 = 0x7f070ace;

    public static int y1748 = 0x7f070acf;

    public static int y1749 = 0x7f070ad0;

    public static int y175 = 0x7f070ad1;

    public static int y1750 = 0x7f070ad2;

    public static int y1751 = 0x7f070ad3;

    public static int y1752 = 0x7f070ad4;

    public static int y1753 = 0x7f070ad5;

    public static int y1754 = 0x7f070ad6;

    public static int y1755 = 0x7f070ad7;

    public static int y1756 = 0x7f070ad8;

    public static int y1757 = 0x7f070ad9;

    public static int y1758 = 0x7f070ada;

    public static int y1759 = 0x7f070adb;

    public static int y176 = 0x7f070adc;

    public static int y1760 = 0x7f070add;

    public static int y1761 = 0x7f070ade;

    public static int y1762 = 0x7f070adf;

    public static int y1763 = 0x7f070ae0;

    public static int y1764 = 0x7f070ae1;

    public static int y1765 = 0x7f070ae2;

    public static int y1766 = 0x7f070ae3;

    public static int y1767 = 0x7f070ae4;

    public static int y1768 = 0x7f070ae5;

    public static int y1769 = 0x7f070ae6;

    public static int y177 = 0x7f070ae7;

    public static int y1770 = 0x7f070ae8;

    public static int y1771 = 0x7f070ae9;

    public static int y1772 = 0x7f070aea;

    public static int y1773 = 0x7f070aeb;

    public static int y1774 = 0x7f070aec;

    public static int y1775 = 0x7f070aed;

    public static int y1776 = 0x7f070aee;

    public static int y1777 = 0x7f070aef;

    public static int y1778 = 0x7f070af0;

    public static int y1779 = 0x7f070af1;

    public static int y178 = 0x7f070af2;

    public static int y1780 = 0x7f070af3;

    public static int y1781 = 0x7f070af4;

    public static int y1782 = 0x7f070af5;

    public static int y1783 = 0x7f070af6;

    public static int y1784 = 0x7f070af7;

    public static int y1785 = 0x7f070af8;

    public static int y1786 = 0x7f070af9;

    public static int y1787 = 0x7f070afa;

    public static int y1788 = 0x7f070afb;

    public static int y1789 = 0x7f070afc;

    public static int y179 = 0x7f070afd;

    public static int y1790 = 0x7f070afe;

    public static int y1791 = 0x7f070aff;

    public static int y1792 = 0x7f070b00;

    public static int y1793 = 0x7f070b01;

    public static int y1794 = 0x7f070b02;

    public static int y1795 = 0x7f070b03;

    public static int y1796 = 0x7f070b04;

    public static int y1797 = 0x7f070b05;

    public static int y1798 = 0x7f070b06;

    public static int y1799 = 0x7f070b07;

    public static int y18 = 0x7f070b08;

    public static int y180 = 0x7f070b09;

    public static int y1800 = 0x7f070b0a;

    public static int y1801 = 0x7f070b0b;

    public static int y1802 = 0x7f070b0c;

    public static int y1803 = 0x7f070b0d;

    public static int y1804 = 0x7f070b0e;

    public static int y1805 = 0x7f070b0f;

    public static int y1806 = 0x7f070b10;

    public static int y1807 = 0x7f070b11;

    public static int y1808 = 0x7f070b12;

    public static int y1809 = 0x7f070b13;

    public static int y181 = 0x7f070b14;

    public static int y1810 = 0x7f070b15;

    public static int y1811 = 0x7f070b16;

    public static int y1812 = 0x7f070b17;

    public static int y1813 = 0x7f070b18;

    public static int y1814 = 0x7f070b19;

    public static int y1815 = 0x7f070b1a;

    public static int y1816 = 0x7f070b1b;

    public static int y1817 = 0x7f070b1c;

    public static int y1818 = 0x7f070b1d;

    public static int y1819 = 0x7f070b1e;

    public static int y182 = 0x7f070b1f;

    public static int y1820 = 0x7f070b20;

    public static int y1821 = 0x7f070b21;

    public static int y1822 = 0x7f070b22;

    public static int y1823 = 0x7f070b23;

    public static int y1824 = 0x7f070b24;

    public static int y1825 = 0x7f070b25;

    public static int y1826 = 0x7f070b26;

    public static int y1827 = 0x7f070b27;

    public static int y1828 = 0x7f070b28;

    public static int y1829 = 0x7f070b29;

    public static int y183 = 0x7f070b2a;

    public static int y1830 = 0x7f070b2b;

    public static int y1831 = 0x7f070b2c;

    public static int y1832 = 0x7f070b2d;

    public static int y1833 = 0x7f070b2e;

    public static int y1834 = 0x7f070b2f;

    public static int y1835 = 0x7f070b30;

    public static int y1836 = 0x7f070b31;

    public static int y1837 = 0x7f070b32;

    public static int y1838 = 0x7f070b33;

    public static int y1839 = 0x7f070b34;

    public static int y184 = 0x7f070b35;

    public static int y1840 = 0x7f070b36;

    public static int y1841 = 0x7f070b37;

    public static int y1842 = 0x7f070b38;

    public static int y1843 = 0x7f070b39;

    public static int y1844 = 0x7f070b3a;

    public static int y1845 = 0x7f070b3b;

    public static int y1846 = 0x7f070b3c;

    public static int y1847 = 0x7f070b3d;

    public static int y1848 = 0x7f070b3e;

    public static int y1849 = 0x7f070b3f;

    public static int y185 = 0x7f070b40;

    public static int y1850 = 0x7f070b41;

    public static int y1851 = 0x7f070b42;

    public static int y1852 = 0x7f070b43;

    public static int y1853 = 0x7f070b44;

    public static int y1854 = 0x7f070b45;

    public static int y1855 = 0x7f070b46;

    public static int y1856 = 0x7f070b47;

    public static int y1857 = 0x7f070b48;

    public static int y1858 = 0x7f070b49;

    public static int y1859 = 0x7f070b4a;

    public static int y186 = 0x7f070b4b;

    public static int y1860 = 0x7f070b4c;

    public static int y1861 = 0x7f070b4d;

    public static int y1862 = 0x7f070b4e;

    public static int y1863 = 0x7f070b4f;

    public static int y1864 = 0x7f070b50;

    public static int y1865 = 0x7f070b51;

    public static int y1866 = 0x7f070b52;

    public static int y1867 = 0x7f070b53;

    public static int y1868 = 0x7f070b54;

    public static int y1869 = 0x7f070b55;

    public static int y187 = 0x7f070b56;

    public static int y1870 = 0x7f070b57;

    public static int y1871 = 0x7f070b58;

    public static int y1872 = 0x7f070b59;

    public static int y1873 = 0x7f070b5a;

    public static int y1874 = 0x7f070b5b;

    public static int y1875 = 0x7f070b5c;

    public static int y1876 = 0x7f070b5d;

    public static int y1877 = 0x7f070b5e;

    public static int y1878 = 0x7f070b5f;

    public static int y1879 = 0x7f070b60;

    public static int y188 = 0x7f070b61;

    public static int y1880 = 0x7f070b62;

    public static int y1881 = 0x7f070b63;

    public static int y1882 = 0x7f070b64;

    public static int y1883 = 0x7f070b65;

    public static int y1884 = 0x7f070b66;

    public static int y1885 = 0x7f070b67;

    public static int y1886 = 0x7f070b68;

    public static int y1887 = 0x7f070b69;

    public static int y1888 = 0x7f070b6a;

    public static int y1889 = 0x7f070b6b;

    public static int y189 = 0x7f070b6c;

    public static int y1890 = 0x7f070b6d;

    public static int y1891 = 0x7f070b6e;

    public static int y1892 = 0x7f070b6f;

    public static int y1893 = 0x7f070b70;

    public static int y1894 = 0x7f070b71;

    public static int y1895 = 0x7f070b72;

    public static int y1896 = 0x7f070b73;

    public static int y1897 = 0x7f070b74;

    public static int y1898 = 0x7f070b75;

    public static int y1899 = 0x7f070b76;

    public static int y19 = 0x7f070b77;

    public static int y190 = 0x7f070b78;

    public static int y1900 = 0x7f070b79;

    public static int y1901 = 0x7f070b7a;

    public static int y1902 = 0x7f070b7b;

    public static int y1903 = 0x7f070b7c;

    public static int y1904 = 0x7f070b7d;

    public static int y1905 = 0x7f070b7e;

    public static int y1906 = 0x7f070b7f;

    public static int y1907 = 0x7f070b80;

    public static int y1908 = 0x7f070b81;

    public static int y1909 = 0x7f070b82;

    public static int y191 = 0x7f070b83;

    public static int y1910 = 0x7f070b84;

    public static int y1911 = 0x7f070b85;

    public static int y1912 = 0x7f070b86;

    public static int y1913 = 0x7f070b87;

    public static int y1914 = 0x7f070b88;

    public static int y1915 = 0x7f070b89;

    public static int y1916 = 0x7f070b8a;

    public static int y1917 = 0x7f070b8b;

    public static int y1918 = 0x7f070b8c;

    public static int y1919 = 0x7f070b8d;

    public static int y192 = 0x7f070b8e;

    public static int y1920 = 0x7f070b8f;

    public static int y193 = 0x7f070b90;

    public static int y194 = 0x7f070b91;

    public static int y195 = 0x7f070b92;

    public static int y196 = 0x7f070b93;

    public static int y197 = 0x7f070b94;

    public static int y198 = 0x7f070b95;

    public static int y199 = 0x7f070b96;

    public static int y2 = 0x7f070b97;

    public static int y20 = 0x7f070b98;

    public static int y200 = 0x7f070b99;

    public static int y201 = 0x7f070b9a;

    public static int y202 = 0x7f070b9b;

    public static int y203 = 0x7f070b9c;

    public static int y204 = 0x7f070b9d;

    public static int y205 = 0x7f070b9e;

    public static int y206 = 0x7f070b9f;

    public static int y207 = 0x7f070ba0;

    public static int y208 = 0x7f070ba1;

    public static int y209 = 0x7f070ba2;

    public static int y21 = 0x7f070ba3;

    public static int y210 = 0x7f070ba4;

    public static int y211 = 0x7f070ba5;

    public static int y212 = 0x7f070ba6;

    public static int y213 = 0x7f070ba7;

    public static int y214 = 0x7f070ba8;

    public static int y215 = 0x7f070ba9;

    public static int y216 = 0x7f070baa;

    public static int y217 = 0x7f070bab;

    public static int y218 = 0x7f070bac;

    public static int y219 = 0x7f070bad;

    public static int y22 = 0x7f070bae;

    public static int y220 = 0x7f070baf;

    public static int y221 = 0x7f070bb0;

    public static int y222 = 0x7f070bb1;

    public static int y223 = 0x7f070bb2;

    public static int y224 = 0x7f070bb3;

    public static int y225 = 0x7f070bb4;

    public static int y226 = 0x7f070bb5;

    public static int y227 = 0x7f070bb6;

    public static int y228 = 0x7f070bb7;

    public static int y229 = 0x7f070bb8;

    public static int y23 = 0x7f070bb9;

    public static int y230 = 0x7f070bba;

    public static int y231 = 0x7f070bbb;

    public static int y232 = 0x7f070bbc;

    public static int y233 = 0x7f070bbd;

    public static int y234 = 0x7f070bbe;

    public static int y235 = 0x7f070bbf;

    public static int y236 = 0x7f070bc0;

    public static int y237 = 0x7f070bc1;

    public static int y238 = 0x7f070bc2;

    public static int y239 = 0x7f070bc3;

    public static int y24 = 0x7f070bc4;

    public static int y240 = 0x7f070bc5;

    public static int y241 = 0x7f070bc6;

    public static int y242 = 0x7f070bc7;

    public static int y243 = 0x7f070bc8;

    public static int y244 = 0x7f070bc9;

    public static int y245 = 0x7f070bca;

    public static int y246 = 0x7f070bcb;

    public static int y247 = 0x7f070bcc;

    public static int y248 = 0x7f070bcd;

    public static int y249 = 0x7f070bce;

    public static int y25 = 0x7f070bcf;

    public static int y250 = 0x7f070bd0;

    public static int y251 = 0x7f070bd1;

    public static int y252 = 0x7f070bd2;

    public static int y253 = 0x7f070bd3;

    public static int y254 = 0x7f070bd4;

    public static int y255 = 0x7f070bd5;

    public static int y256 = 0x7f070bd6;

    public static int y257 = 0x7f070bd7;

    public static int y258 = 0x7f070bd8;

    public static int y259 = 0x7f070bd9;

    public static int y26 = 0x7f070bda;

    public static int y260 = 0x7f070bdb;

    public static int y261 = 0x7f070bdc;

    public static int y262 = 0x7f070bdd;

    public static int y263 = 0x7f070bde;

    public static int y264 = 0x7f070bdf;

    public static int y265 = 0x7f070be0;

    public static int y266 = 0x7f070be1;

    public static int y267 = 0x7f070be2;

    public static int y268 = 0x7f070be3;

    public static int y269 = 0x7f070be4;

    public static int y27 = 0x7f070be5;

    public static int y270 = 0x7f070be6;

    public static int y271 = 0x7f070be7;

    public static int y272 = 0x7f070be8;

    public static int y273 = 0x7f070be9;

    public static int y274 = 0x7f070bea;

    public static int y275 = 0x7f070beb;

    public static int y276 = 0x7f070bec;

    public static int y277 = 0x7f070bed;

    public static int y278 = 0x7f070bee;

    public static int y279 = 0x7f070bef;

    public static int y28 = 0x7f070bf0;

    public static int y280 = 0x7f070bf1;

    public static int y281 = 0x7f070bf2;

    public static int y282 = 0x7f070bf3;

    public static int y283 = 0x7f070bf4;

    public static int y284 = 0x7f070bf5;

    public static int y285 = 0x7f070bf6;

    public static int y286 = 0x7f070bf7;

    public static int y287 = 0x7f070bf8;

    public static int y288 = 0x7f070bf9;

    public static int y289 = 0x7f070bfa;

    public static int y29 = 0x7f070bfb;

    public static int y290 = 0x7f070bfc;

    public static int y291 = 0x7f070bfd;

    public static int y292 = 0x7f070bfe;

    public static int y293 = 0x7f070bff;

    public static int y294 = 0x7f070c00;

    public static int y295 = 0x7f070c01;

    public static int y296 = 0x7f070c02;

    public static int y297 = 0x7f070c03;

    public static int y298 = 0x7f070c04;

    public static int y299 = 0x7f070c05;

    public static int y3 = 0x7f070c06;

    public static int y30 = 0x7f070c07;

    public static int y300 = 0x7f070c08;

    public static int y301 = 0x7f070c09;

    public static int y302 = 0x7f070c0a;

    public static int y303 = 0x7f070c0b;

    public static int y304 = 0x7f070c0c;

    public static int y305 = 0x7f070c0d;

    public static int y306 = 0x7f070c0e;

    public static int y307 = 0x7f070c0f;

    public static int y308 = 0x7f070c10;

    public static int y309 = 0x7f070c11;

    public static int y31 = 0x7f070c12;

    public static int y310 = 0x7f070c13;

    public static int y311 = 0x7f070c14;

    public static int y312 = 0x7f070c15;

    public static int y313 = 0x7f070c16;

    public static int y314 = 0x7f070c17;

    public static int y315 = 0x7f070c18;

    public static int y316 = 0x7f070c19;

    public static int y317 = 0x7f070c1a;

    public static int y318 = 0x7f070c1b;

    public static int y319 = 0x7f070c1c;

    public static int y32 = 0x7f070c1d;

    public static int y320 = 0x7f070c1e;

    public static int y321 = 0x7f070c1f;

    public static int y322 = 0x7f070c20;

    public static int y323 = 0x7f070c21;

    public static int y324 = 0x7f070c22;

    public static int y325 = 0x7f070c23;

    public static int y326 = 0x7f070c24;

    public static int y327 = 0x7f070c25;

    public static int y328 = 0x7f070c26;

    public static int y329 = 0x7f070c27;

    public static int y33 = 0x7f070c28;

    public static int y330 = 0x7f070c29;

    public static int y331 = 0x7f070c2a;

    public static int y332 = 0x7f070c2b;

    public static int y333 = 0x7f070c2c;

    public static int y334 = 0x7f070c2d;

    public static int y335 = 0x7f070c2e;

    public static int y336 = 0x7f070c2f;

    public static int y337 = 0x7f070c30;

    public static int y338 = 0x7f070c31;

    public static int y339 = 0x7f070c32;

    public static int y34 = 0x7f070c33;

    public static int y340 = 0x7f070c34;

    public static int y341 = 0x7f070c35;

    public static int y342 = 0x7f070c36;

    public static int y343 = 0x7f070c37;

    public static int y344 = 0x7f070c38;

    public static int y345 = 0x7f070c39;

    public static int y346 = 0x7f070c3a;

    public static int y347 = 0x7f070c3b;

    public static int y348 = 0x7f070c3c;

    public static int y349 = 0x7f070c3d;

    public static int y35 = 0x7f070c3e;

    public static int y350 = 0x7f070c3f;

    public static int y351 = 0x7f070c40;

    public static int y352 = 0x7f070c41;

    public static int y353 = 0x7f070c42;

    public static int y354 = 0x7f070c43;

    public static int y355 = 0x7f070c44;

    public static int y356 = 0x7f070c45;

    public static int y357 = 0x7f070c46;

    public static int y358 = 0x7f070c47;

    public static int y359 = 0x7f070c48;

    public static int y36 = 0x7f070c49;

    public static int y360 = 0x7f070c4a;

    public static int y361 = 0x7f070c4b;

    public static int y362 = 0x7f070c4c;

    public static int y363 = 0x7f070c4d;

    public static int y364 = 0x7f070c4e;

    public static int y365 = 0x7f070c4f;

    public static int y366 = 0x7f070c50;

    public static int y367 = 0x7f070c51;

    public static int y368 = 0x7f070c52;

    public static int y369 = 0x7f070c53;

    public static int y37 = 0x7f070c54;

    public static int y370 = 0x7f070c55;

    public static int y371 = 0x7f070c56;

    public static int y372 = 0x7f070c57;

    public static int y373 = 0x7f070c58;

    public static int y374 = 0x7f070c59;

    public static int y375 = 0x7f070c5a;

    public static int y376 = 0x7f070c5b;

    public static int y377 = 0x7f070c5c;

    public static int y378 = 0x7f070c5d;

    public static int y379 = 0x7f070c5e;

    public static int y38 = 0x7f070c5f;

    public static int y380 = 0x7f070c60;

    public static int y381 = 0x7f070c61;

    public static int y382 = 0x7f070c62;

    public static int y383 = 0x7f070c63;

    public static int y384 = 0x7f070c64;

    public static int y385 = 0x7f070c65;

    public static int y386 = 0x7f070c66;

    public static int y387 = 0x7f070c67;

    public static int y388 = 0x7f070c68;

    public static int y389 = 0x7f070c69;

    public static int y39 = 0x7f070c6a;

    public static int y390 = 0x7f070c6b;

    public static int y391 = 0x7f070c6c;

    public static int y392 = 0x7f070c6d;

    public static int y393 = 0x7f070c6e;

    public static int y394 = 0x7f070c6f;

    public static int y395 = 0x7f070c70;

    public static int y396 = 0x7f070c71;

    public static int y397 = 0x7f070c72;

    public static int y398 = 0x7f070c73;

    public static int y399 = 0x7f070c74;

    public static int y4 = 0x7f070c75;

    public static int y40 = 0x7f070c76;

    public static int y400 = 0x7f070c77;

    public static int y401 = 0x7f070c78;

    public static int y402 = 0x7f070c79;

    public static int y403 = 0x7f070c7a;

    public static int y404 = 0x7f070c7b;

    public static int y405 = 0x7f070c7c;

    public static int y406 = 0x7f070c7d;

    public static int y407 = 0x7f070c7e;

    public static int y408 = 0x7f070c7f;

    public static int y409 = 0x7f070c80;

    public static int y41 = 0x7f070c81;

    public static int y410 = 0x7f070c82;

    public static int y411 = 0x7f070c83;

    public static int y412 = 0x7f070c84;

    public static int y413 = 0x7f070c85;

    public static int y414 = 0x7f070c86;

    public static int y415 = 0x7f070c87;

    public static int y416 = 0x7f070c88;

    public static int y417 = 0x7f070c89;

    public static int y418 = 0x7f070c8a;

    public static int y419 = 0x7f070c8b;

    public static int y42 = 0x7f070c8c;

    public static int y420 = 0x7f070c8d;

    public static int y421 = 0x7f070c8e;

    public static int y422 = 0x7f070c8f;

    public static int y423 = 0x7f070c90;

    public static int y424 = 0x7f070c91;

    public static int y425 = 0x7f070c92;

    public static int y426 = 0x7f070c93;

    public static int y427 = 0x7f070c94;

    public static int y428 = 0x7f070c95;

    public static int y429 = 0x7f070c96;

    public static int y43 = 0x7f070c97;

    public static int y430 = 0x7f070c98;

    public static int y431 = 0x7f070c99;

    public static int y432 = 0x7f070c9a;

    public static int y433 = 0x7f070c9b;

    public static int y434 = 0x7f070c9c;

    public static int y435 = 0x7f070c9d;

    public static int y436 = 0x7f070c9e;

    public static int y437 = 0x7f070c9f;

    public static int y438 = 0x7f070ca0;

    public static int y439 = 0x7f070ca1;

    public static int y44 = 0x7f070ca2;

    public static int y440 = 0x7f070ca3;

    public static int y441 = 0x7f070ca4;

    public static int y442 = 0x7f070ca5;

    public static int y443 = 0x7f070ca6;

    public static int y444 = 0x7f070ca7;

    public static int y445 = 0x7f070ca8;

    public static int y446 = 0x7f070ca9;

    public static int y447 = 0x7f070caa;

    public static int y448 = 0x7f070cab;

    public static int y449 = 0x7f070cac;

    public static int y45 = 0x7f070cad;

    public static int y450 = 0x7f070cae;

    public static int y451 = 0x7f070caf;

    public static int y452 = 0x7f070cb0;

    public static int y453 = 0x7f070cb1;

    public static int y454 = 0x7f070cb2;

    public static int y455 = 0x7f070cb3;

    public static int y456 = 0x7f070cb4;

    public static int y457 = 0x7f070cb5;

    public static int y458 = 0x7f070cb6;

    public static int y459 = 0x7f070cb7;

    public static int y46 = 0x7f070cb8;

    public static int y460 = 0x7f070cb9;

    public static int y461 = 0x7f070cba;

    public static int y462 = 0x7f070cbb;

    public static int y463 = 0x7f070cbc;

    public static int y464 = 0x7f070cbd;

    public static int y465 = 0x7f070cbe;

    public static int y466 = 0x7f070cbf;

    public static int y467 = 0x7f070cc0;

    public static int y468 = 0x7f070cc1;

    public static int y469 = 0x7f070cc2;

    public static int y47 = 0x7f070cc3;

    public static int y470 = 0x7f070cc4;

    public static int y471 = 0x7f070cc5;

    public static int y472 = 0x7f070cc6;

    public static int y473 = 0x7f070cc7;

    public static int y474 = 0x7f070cc8;

    public static int y475 = 0x7f070cc9;

    public static int y476 = 0x7f070cca;

    public static int y477 = 0x7f070ccb;

    public static int y478 = 0x7f070ccc;

    public static int y479 = 0x7f070ccd;

    public static int y48 = 0x7f070cce;

    public static int y480 = 0x7f070ccf;

    public static int y481 = 0x7f070cd0;

    public static int y482 = 0x7f070cd1;

    public static int y483 = 0x7f070cd2;

    public static int y484 = 0x7f070cd3;

    public static int y485 = 0x7f070cd4;

    public static int y486 = 0x7f070cd5;

    public static int y487 = 0x7f070cd6;

    public static int y488 = 0x7f070cd7;

    public static int y489 = 0x7f070cd8;

    public static int y49 = 0x7f070cd9;

    public static int y490 = 0x7f070cda;

    public static int y491 = 0x7f070cdb;

    public static int y492 = 0x7f070cdc;

    public static int y493 = 0x7f070cdd;

    public static int y494 = 0x7f070cde;

    public static int y495 = 0x7f070cdf;

    public static int y496 = 0x7f070ce0;

    public static int y497 = 0x7f070ce1;

    public static int y498 = 0x7f070ce2;

    public static int y499 = 0x7f070ce3;

    public static int y5 = 0x7f070ce4;

    public static int y50 = 0x7f070ce5;

    public static int y500 = 0x7f070ce6;

    public static int y501 = 0x7f070ce7;

    public static int y502 = 0x7f070ce8;

    public static int y503 = 0x7f070ce9;

    public static int y504 = 0x7f070cea;

    public static int y505 = 0x7f070ceb;

    public static int y506 = 0x7f070cec;

    public static int y507 = 0x7f070ced;

    public static int y508 = 0x7f070cee;

    public static int y509 = 0x7f070cef;

    public static int y51 = 0x7f070cf0;

    public static int y510 = 0x7f070cf1;

    public static int y511 = 0x7f070cf2;

    public static int y512 = 0x7f070cf3;

    public static int y513 = 0x7f070cf4;

    public static int y514 = 0x7f070cf5;

    public static int y515 = 0x7f070cf6;

    public static int y516 = 0x7f070cf7;

    public static int y517 = 0x7f070cf8;

    public static int y518 = 0x7f070cf9;

    public static int y519 = 0x7f070cfa;

    public static int y52 = 0x7f070cfb;

    public static int y520 = 0x7f070cfc;

    public static int y521 = 0x7f070cfd;

    public static int y522 = 0x7f070cfe;

    public static int y523 = 0x7f070cff;

    public static int y524 = 0x7f070d00;

    public static int y525 = 0x7f070d01;

    public static int y526 = 0x7f070d02;

    public static int y527 = 0x7f070d03;

    public static int y528 = 0x7f070d04;

    public static int y529 = 0x7f070d05;

    public static int y53 = 0x7f070d06;

    public static int y530 = 0x7f070d07;

    public static int y531 = 0x7f070d08;

    public static int y532 = 0x7f070d09;

    public static int y533 = 0x7f070d0a;

    public static int y534 = 0x7f070d0b;

    public static int y535 = 0x7f070d0c;

    public static int y536 = 0x7f070d0d;

    public static int y537 = 0x7f070d0e;

    public static int y538 = 0x7f070d0f;

    public static int y539 = 0x7f070d10;

    public static int y54 = 0x7f070d11;

    public static int y540 = 0x7f070d12;

    public static int y541 = 0x7f070d13;

    public static int y542 = 0x7f070d14;

    public static int y543 = 0x7f070d15;

    public static int y544 = 0x7f070d16;

    public static int y545 = 0x7f070d17;

    public static int y546 = 0x7f070d18;

    public static int y547 = 0x7f070d19;

    public static int y548 = 0x7f070d1a;

    public static int y549 = 0x7f070d1b;

    public static int y55 = 0x7f070d1c;

    public static int y550 = 0x7f070d1d;

    public static int y551 = 0x7f070d1e;

    public static int y552 = 0x7f070d1f;

    public static int y553 = 0x7f070d20;

    public static int y554 = 0x7f070d21;

    public static int y555 = 0x7f070d22;

    public static int y556 = 0x7f070d23;

    public static int y557 = 0x7f070d24;

    public static int y558 = 0x7f070d25;

    public static int y559 = 0x7f070d26;

    public static int y56 = 0x7f070d27;

    public static int y560 = 0x7f070d28;

    public static int y561 = 0x7f070d29;

    public static int y562 = 0x7f070d2a;

    public static int y563 = 0x7f070d2b;

    public static int y564 = 0x7f070d2c;

    public static int y565 = 0x7f070d2d;

    public static int y566 = 0x7f070d2e;

    public static int y567 = 0x7f070d2f;

    public static int y568 = 0x7f070d30;

    public static int y569 = 0x7f070d31;

    public static int y57 = 0x7f070d32;

    public static int y570 = 0x7f070d33;

    public static int y571 = 0x7f070d34;

    public static int y572 = 0x7f070d35;

    public static int y573 = 0x7f070d36;

    public static int y574 = 0x7f070d37;

    public static int y575 = 0x7f070d38;

    public static int y576 = 0x7f070d39;

    public static int y577 = 0x7f070d3a;

    public static int y578 = 0x7f070d3b;

    public static int y579 = 0x7f070d3c;

    public static int y58 = 0x7f070d3d;

    public static int y580 = 0x7f070d3e;

    public static int y581 = 0x7f070d3f;

    public static int y582 = 0x7f070d40;

    public static int y583 = 0x7f070d41;

    public static int y584 = 0x7f070d42;

    public static int y585 = 0x7f070d43;

    public static int y586 = 0x7f070d44;

    public static int y587 = 0x7f070d45;

    public static int y588 = 0x7f070d46;

    public static int y589 = 0x7f070d47;

    public static int y59 = 0x7f070d48;

    public static int y590 = 0x7f070d49;

    public static int y591 = 0x7f070d4a;

    public static int y592 = 0x7f070d4b;

    public static int y593 = 0x7f070d4c;

    public static int y594 = 0x7f070d4d;

    public static int y595 = 0x7f070d4e;

    public static int y596 = 0x7f070d4f;

    public static int y597 = 0x7f070d50;

    public static int y598 = 0x7f070d51;

    public static int y599 = 0x7f070d52;

    public static int y6 = 0x7f070d53;

    public static int y60 = 0x7f070d54;

    public static int y600 = 0x7f070d55;

    public static int y601 = 0x7f070d56;

    public static int y602 = 0x7f070d57;

    public static int y603 = 0x7f070d58;

    public static int y604 = 0x7f070d59;

    public static int y605 = 0x7f070d5a;

    public static int y606 = 0x7f070d5b;

    public static int y607 = 0x7f070d5c;

    public static int y608 = 0x7f070d5d;

    public static int y609 = 0x7f070d5e;

    public static int y61 = 0x7f070d5f;

    public static int y610 = 0x7f070d60;

    public static int y611 = 0x7f070d61;

    public static int y612 = 0x7f070d62;

    public static int y613 = 0x7f070d63;

    public static int y614 = 0x7f070d64;

    public static int y615 = 0x7f070d65;

    public static int y616 = 0x7f070d66;

    public static int y617 = 0x7f070d67;

    public static int y618 = 0x7f070d68;

    public static int y619 = 0x7f070d69;

    public static int y62 = 0x7f070d6a;

    public static int y620 = 0x7f070d6b;

    public static int y621 = 0x7f070d6c;

    public static int y622 = 0x7f070d6d;

    public static int y623 = 0x7f070d6e;

    public static int y624 = 0x7f070d6f;

    public static int y625 = 0x7f070d70;

    public static int y626 = 0x7f070d71;

    public static int y627 = 0x7f070d72;

    public static int y628 = 0x7f070d73;

    public static int y629 = 0x7f070d74;

    public static int y63 = 0x7f070d75;

    public static int y630 = 0x7f070d76;

    public static int y631 = 0x7f070d77;

    public static int y632 = 0x7f070d78;

    public static int y633 = 0x7f070d79;

    public static int y634 = 0x7f070d7a;

    public static int y635 = 0x7f070d7b;

    public static int y636 = 0x7f070d7c;

    public static int y637 = 0x7f070d7d;

    public static int y638 = 0x7f070d7e;

    public static int y639 = 0x7f070d7f;

    public static int y64 = 0x7f070d80;

    public static int y640 = 0x7f070d81;

    public static int y641 = 0x7f070d82;

    public static int y642 = 0x7f070d83;

    public static int y643 = 0x7f070d84;

    public static int y644 = 0x7f070d85;

    public static int y645 = 0x7f070d86;

    public static int y646 = 0x7f070d87;

    public static int y647 = 0x7f070d88;

    public static int y648 = 0x7f070d89;

    public static int y649 = 0x7f070d8a;

    public static int y65 = 0x7f070d8b;

    public static int y650 = 0x7f070d8c;

    public static int y651 = 0x7f070d8d;

    public static int y652 = 0x7f070d8e;

    public static int y653 = 0x7f070d8f;

    public static int y654 = 0x7f070d90;

    public static int y655 = 0x7f070d91;

    public static int y656 = 0x7f070d92;

    public static int y657 = 0x7f070d93;

    public static int y658 = 0x7f070d94;

    public static int y659 = 0x7f070d95;

    public static int y66 = 0x7f070d96;

    public static int y660 = 0x7f070d97;

    public static int y661 = 0x7f070d98;

    public static int y662 = 0x7f070d99;

    public static int y663 = 0x7f070d9a;

    public static int y664 = 0x7f070d9b;

    public static int y665 = 0x7f070d9c;

    public static int y666 = 0x7f070d9d;

    public static int y667 = 0x7f070d9e;

    public static int y668 = 0x7f070d9f;

    public static int y669 = 0x7f070da0;

    public static int y67 = 0x7f070da1;

    public static int y670 = 0x7f070da2;

    public static int y671 = 0x7f070da3;

    public static int y672 = 0x7f070da4;

    public static int y673 = 0x7f070da5;

    public static int y674 = 0x7f070da6;

    public static int y675 = 0x7f070da7;

    public static int y676 = 0x7f070da8;

    public static int y677 = 0x7f070da9;

    public static int y678 = 0x7f070daa;

    public static int y679 = 0x7f070dab;

    public static int y68 = 0x7f070dac;

    public static int y680 = 0x7f070dad;

    public static int y681 = 0x7f070dae;

    public static int y682 = 0x7f070daf;

    public static int y683 = 0x7f070db0;

    public static int y684 = 0x7f070db1;

    public static int y685 = 0x7f070db2;

    public static int y686 = 0x7f070db3;

    public static int y687 = 0x7f070db4;

    public static int y688 = 0x7f070db5;

    public static int y689 = 0x7f070db6;

    public static int y69 = 0x7f070db7;

    public static int y690 = 0x7f070db8;

    public static int y691 = 0x7f070db9;

    public static int y692 = 0x7f070dba;

    public static int y693 = 0x7f070dbb;

    public static int y694 = 0x7f070dbc;

    public static int y695 = 0x7f070dbd;

    public static int y696 = 0x7f070dbe;

    public static int y697 = 0x7f070dbf;

    public static int y698 = 0x7f070dc0;

    public static int y699 = 0x7f070dc1;

    public static int y7 = 0x7f070dc2;

    public static int y70 = 0x7f070dc3;

    public static int y700 = 0x7f070dc4;

    public static int y701 = 0x7f070dc5;

    public static int y702 = 0x7f070dc6;

    public static int y703 = 0x7f070dc7;

    public static int y704 = 0x7f070dc8;

    public static int y705 = 0x7f070dc9;

    public static int y706 = 0x7f070dca;

    public static int y707 = 0x7f070dcb;

    public static int y708 = 0x7f070dcc;

    public static int y709 = 0x7f070dcd;

    public static int y71 = 0x7f070dce;

    public static int y710 = 0x7f070dcf;

    public static int y711 = 0x7f070dd0;

    public static int y712 = 0x7f070dd1;

    public static int y713 = 0x7f070dd2;

    public static int y714 = 0x7f070dd3;

    public static int y715 = 0x7f070dd4;

    public static int y716 = 0x7f070dd5;

    public static int y717 = 0x7f070dd6;

    public static int y718 = 0x7f070dd7;

    public static int y719 = 0x7f070dd8;

    public static int y72 = 0x7f070dd9;

    public static int y720 = 0x7f070dda;

    public static int y721 = 0x7f070ddb;

    public static int y722 = 0x7f070ddc;

    public static int y723 = 0x7f070ddd;

    public static int y724 = 0x7f070dde;

    public static int y725 = 0x7f070ddf;

    public static int y726 = 0x7f070de0;

    public static int y727 = 0x7f070de1;

    public static int y728 = 0x7f070de2;

    public static int y729 = 0x7f070de3;

    public static int y73 = 0x7f070de4;

    public static int y730 = 0x7f070de5;

    public static int y731 = 0x7f070de6;

    public static int y732 = 0x7f070de7;

    public static int y733 = 0x7f070de8;

    public static int y734 = 0x7f070de9;

    public static int y735 = 0x7f070dea;

    public static int y736 = 0x7f070deb;

    public static int y737 = 0x7f070dec;

    public static int y738 = 0x7f070ded;

    public static int y739 = 0x7f070dee;

    public static int y74 = 0x7f070def;

    public static int y740 = 0x7f070df0;

    public static int y741 = 0x7f070df1;

    public static int y742 = 0x7f070df2;

    public static int y743 = 0x7f070df3;

    public static int y744 = 0x7f070df4;

    public static int y745 = 0x7f070df5;

    public static int y746 = 0x7f070df6;

    public static int y747 = 0x7f070df7;

    public static int y748 = 0x7f070df8;

    public static int y749 = 0x7f070df9;

    public static int y75 = 0x7f070dfa;

    public static int y750 = 0x7f070dfb;

    public static int y751 = 0x7f070dfc;

    public static int y752 = 0x7f070dfd;

    public static int y753 = 0x7f070dfe;

    public static int y754 = 0x7f070dff;

    public static int y755 = 0x7f070e00;

    public static int y756 = 0x7f070e01;

    public static int y757 = 0x7f070e02;

    public static int y758 = 0x7f070e03;

    public static int y759 = 0x7f070e04;

    public static int y76 = 0x7f070e05;

    public static int y760 = 0x7f070e06;

    public static int y761 = 0x7f070e07;

    public static int y762 = 0x7f070e08;

    public static int y763 = 0x7f070e09;

    public static int y764 = 0x7f070e0a;

    public static int y765 = 0x7f070e0b;

    public static int y766 = 0x7f070e0c;

    public static int y767 = 0x7f070e0d;

    public static int y768 = 0x7f070e0e;

    public static int y769 = 0x7f070e0f;

    public static int y77 = 0x7f070e10;

    public static int y770 = 0x7f070e11;

    public static int y771 = 0x7f070e12;

    public static int y772 = 0x7f070e13;

    public static int y773 = 0x7f070e14;

    public static int y774 = 0x7f070e15;

    public static int y775 = 0x7f070e16;

    public static int y776 = 0x7f070e17;

    public static int y777 = 0x7f070e18;

    public static int y778 = 0x7f070e19;

    public static int y779 = 0x7f070e1a;

    public static int y78 = 0x7f070e1b;

    public static int y780 = 0x7f070e1c;

    public static int y781 = 0x7f070e1d;

    public static int y782 = 0x7f070e1e;

    public static int y783 = 0x7f070e1f;

    public static int y784 = 0x7f070e20;

    public static int y785 = 0x7f070e21;

    public static int y786 = 0x7f070e22;

    public static int y787 = 0x7f070e23;

    public static int y788 = 0x7f070e24;

    public static int y789 = 0x7f070e25;

    public static int y79 = 0x7f070e26;

    public static int y790 = 0x7f070e27;

    public static int y791 = 0x7f070e28;

    public static int y792 = 0x7f070e29;

    public static int y793 = 0x7f070e2a;

    public static int y794 = 0x7f070e2b;

    public static int y795 = 0x7f070e2c;

    public static int y796 = 0x7f070e2d;

    public static int y797 = 0x7f070e2e;

    public static int y798 = 0x7f070e2f;

    public static int y799 = 0x7f070e30;

    public static int y8 = 0x7f070e31;

    public static int y80 = 0x7f070e32;

    public static int y800 = 0x7f070e33;

    public static int y801 = 0x7f070e34;

    public static int y802 = 0x7f070e35;

    public static int y803 = 0x7f070e36;

    public static int y804 = 0x7f070e37;

    public static int y805 = 0x7f070e38;

    public static int y806 = 0x7f070e39;

    public static int y807 = 0x7f070e3a;

    public static int y808 = 0x7f070e3b;

    public static int y809 = 0x7f070e3c;

    public static int y81 = 0x7f070e3d;

    public static int y810 = 0x7f070e3e;

    public static int y811 = 0x7f070e3f;

    public static int y812 = 0x7f070e40;

    public static int y813 = 0x7f070e41;

    public static int y814 = 0x7f070e42;

    public static int y815 = 0x7f070e43;

    public static int y816 = 0x7f070e44;

    public static int y817 = 0x7f070e45;

    public static int y818 = 0x7f070e46;

    public static int y819 = 0x7f070e47;

    public static int y82 = 0x7f070e48;

    public static int y820 = 0x7f070e49;

    public static int y821 = 0x7f070e4a;

    public static int y822 = 0x7f070e4b;

    public static int y823 = 0x7f070e4c;

    public static int y824 = 0x7f070e4d;

    public static int y825 = 0x7f070e4e;

    public static int y826 = 0x7f070e4f;

    public static int y827 = 0x7f070e50;

    public static int y828 = 0x7f070e51;

    public static int y829 = 0x7f070e52;

    public static int y83 = 0x7f070e53;

    public static int y830 = 0x7f070e54;

    public static int y831 = 0x7f070e55;

    public static int y832 = 0x7f070e56;

    public static int y833 = 0x7f070e57;

    public static int y834 = 0x7f070e58;

    public static int y835 = 0x7f070e59;

    public static int y836 = 0x7f070e5a;

    public static int y837 = 0x7f070e5b;

    public static int y838 = 0x7f070e5c;

    public static int y839 = 0x7f070e5d;

    public static int y84 = 0x7f070e5e;

    public static int y840 = 0x7f070e5f;

    public static int y841 = 0x7f070e60;

    public static int y842 = 0x7f070e61;

    public static int y843 = 0x7f070e62;

    public static int y844 = 0x7f070e63;

    public static int y845 = 0x7f070e64;

    public static int y846 = 0x7f070e65;

    public static int y847 = 0x7f070e66;

    public static int y848 = 0x7f070e67;

    public static int y849 = 0x7f070e68;

    public static int y85 = 0x7f070e69;

    public static int y850 = 0x7f070e6a;

    public static int y851 = 0x7f070e6b;

    public static int y852 = 0x7f070e6c;

    public static int y853 = 0x7f070e6d;

    public static int y854 = 0x7f070e6e;

    public static int y855 = 0x7f070e6f;

    public static int y856 = 0x7f070e70;

    public static int y857 = 0x7f070e71;

    public static int y858 = 0x7f070e72;

    public static int y859 = 0x7f070e73;

    public static int y86 = 0x7f070e74;

    public static int y860 = 0x7f070e75;

    public static int y861 = 0x7f070e76;

    public static int y862 = 0x7f070e77;

    public static int y863 = 0x7f070e78;

    public static int y864 = 0x7f070e79;

    public static int y865 = 0x7f070e7a;

    public static int y866 = 0x7f070e7b;

    public static int y867 = 0x7f070e7c;

    public static int y868 = 0x7f070e7d;

    public static int y869 = 0x7f070e7e;

    public static int y87 = 0x7f070e7f;

    public static int y870 = 0x7f070e80;

    public static int y871 = 0x7f070e81;

    public static int y872 = 0x7f070e82;

    public static int y873 = 0x7f070e83;

    public static int y874 = 0x7f070e84;

    public static int y875 = 0x7f070e85;

    public static int y876 = 0x7f070e86;

    public static int y877 = 0x7f070e87;

    public static int y878 = 0x7f070e88;

    public static int y879 = 0x7f070e89;

    public static int y88 = 0x7f070e8a;

    public static int y880 = 0x7f070e8b;

    public static int y881 = 0x7f070e8c;

    public static int y882 = 0x7f070e8d;

    public static int y883 = 0x7f070e8e;

    public static int y884 = 0x7f070e8f;

    public static int y885 = 0x7f070e90;

    public static int y886 = 0x7f070e91;

    public static int y887 = 0x7f070e92;

    public static int y888 = 0x7f070e93;

    public static int y889 = 0x7f070e94;

    public static int y89 = 0x7f070e95;

    public static int y890 = 0x7f070e96;

    public static int y891 = 0x7f070e97;

    public static int y892 = 0x7f070e98;

    public static int y893 = 0x7f070e99;

    public static int y894 = 0x7f070e9a;

    public static int y895 = 0x7f070e9b;

    public static int y896 = 0x7f070e9c;

    public static int y897 = 0x7f070e9d;

    public static int y898 = 0x7f070e9e;

    public static int y899 = 0x7f070e9f;

    public static int y9 = 0x7f070ea0;

    public static int y90 = 0x7f070ea1;

    public static int y900 = 0x7f070ea2;

    public static int y901 = 0x7f070ea3;

    public static int y902 = 0x7f070ea4;

    public static int y903 = 0x7f070ea5;

    public static int y904 = 0x7f070ea6;

    public static int y905 = 0x7f070ea7;

    public static int y906 = 0x7f070ea8;

    public static int y907 = 0x7f070ea9;

    public static int y908 = 0x7f070eaa;

    public static int y909 = 0x7f070eab;

    public static int y91 = 0x7f070eac;

    public static int y910 = 0x7f070ead;

    public static int y911 = 0x7f070eae;

    public static int y912 = 0x7f070eaf;

    public static int y913 = 0x7f070eb0;

    public static int y914 = 0x7f070eb1;

    public static int y915 = 0x7f070eb2;

    public static int y916 = 0x7f070eb3;

    public static int y917 = 0x7f070eb4;

    public static int y918 = 0x7f070eb5;

    public static int y919 = 0x7f070eb6;

    public static int y92 = 0x7f070eb7;

    public static int y920 = 0x7f070eb8;

    public static int y921 = 0x7f070eb9;

    public static int y922 = 0x7f070eba;

    public static int y923 = 0x7f070ebb;

    public static int y924 = 0x7f070ebc;

    public static int y925 = 0x7f070ebd;

    public static int y926 = 0x7f070ebe;

    public static int y927 = 0x7f070ebf;

    public static int y928 = 0x7f070ec0;

    public static int y929 = 0x7f070ec1;

    public static int y93 = 0x7f070ec2;

    public static int y930 = 0x7f070ec3;

    public static int y931 = 0x7f070ec4;

    public static int y932 = 0x7f070ec5;

    public static int y933 = 0x7f070ec6;

    public static int y934 = 0x7f070ec7;

    public static int y935 = 0x7f070ec8;

    public static int y936 = 0x7f070ec9;

    public static int y937 = 0x7f070eca;

    public static int y938 = 0x7f070ecb;

    public static int y939 = 0x7f070ecc;

    public static int y94 = 0x7f070ecd;

    public static int y940 = 0x7f070ece;

    public static int y941 = 0x7f070ecf;

    public static int y942 = 0x7f070ed0;

    public static int y943 = 0x7f070ed1;

    public static int y944 = 0x7f070ed2;

    public static int y945 = 0x7f070ed3;

    public static int y946 = 0x7f070ed4;

    public static int y947 = 0x7f070ed5;

    public static int y948 = 0x7f070ed6;

    public static int y949 = 0x7f070ed7;

    public static int y95 = 0x7f070ed8;

    public static int y950 = 0x7f070ed9;

    public static int y951 = 0x7f070eda;

    public static int y952 = 0x7f070edb;

    public static int y953 = 0x7f070edc;

    public static int y954 = 0x7f070edd;

    public static int y955 = 0x7f070ede;

    public static int y956 = 0x7f070edf;

    public static int y957 = 0x7f070ee0;

    public static int y958 = 0x7f070ee1;

    public static int y959 = 0x7f070ee2;

    public static int y96 = 0x7f070ee3;

    public static int y960 = 0x7f070ee4;

    public static int y961 = 0x7f070ee5;

    public static int y962 = 0x7f070ee6;

    public static int y963 = 0x7f070ee7;

    public static int y964 = 0x7f070ee8;

    public static int y965 = 0x7f070ee9;

    public static int y966 = 0x7f070eea;

    public static int y967 = 0x7f070eeb;

    public static int y968 = 0x7f070eec;

    public static int y969 = 0x7f070eed;

    public static int y97 = 0x7f070eee;

    public static int y970 = 0x7f070eef;

    public static int y971 = 0x7f070ef0;

    public static int y972 = 0x7f070ef1;

    public static int y973 = 0x7f070ef2;

    public static int y974 = 0x7f070ef3;

    public static int y975 = 0x7f070ef4;

    public static int y976 = 0x7f070ef5;

    public static int y977 = 0x7f070ef6;

    public static int y978 = 0x7f070ef7;

    public static int y979 = 0x7f070ef8;

    public static int y98 = 0x7f070ef9;

    public static int y980 = 0x7f070efa;

    public static int y981 = 0x7f070efb;

    public static int y982 = 0x7f070efc;

    public static int y983 = 0x7f070efd;

    public static int y984 = 0x7f070efe;

    public static int y985 = 0x7f070eff;

    public static int y986 = 0x7f070f00;

    public static int y987 = 0x7f070f01;

    public static int y988 = 0x7f070f02;

    public static int y989 = 0x7f070f03;

    public static int y99 = 0x7f070f04;

    public static int y990 = 0x7f070f05;

    public static int y991 = 0x7f070f06;

    public static int y992 = 0x7f070f07;

    public static int y993 = 0x7f070f08;

    public static int y994 = 0x7f070f09;

    public static int y995 = 0x7f070f0a;

    public static int y996 = 0x7f070f0b;

    public static int y997 = 0x7f070f0c;

    public static int y998 = 0x7f070f0d;

    public static int y999 = 0x7f070f0e;

    private dimen() {}
  }

  public static final class drawable {

    public static int black10_bg = 0x7f08007e;

    public static int black12_bg = 0x7f08007f;

    public static int black16_bg = 0x7f080080;

    public static int black_rec_bg = 0x7f080081;

    public static int blue10_bg = 0x7f080082;

    public static int blue_bg = 0x7f080083;

    public static int blue_line = 0x7f080084;

    public static int blue_line_bg = 0x7f080085;

    public static int blue_line_rec2 = 0x7f080086;

    public static int blue_rec_bg = 0x7f080087;

    public static int blue_rec_bg12 = 0x7f080088;

    public static int blue_rec_bg2 = 0x7f080089;

    public static int bottom_b_bg = 0x7f08008a;

    public static int bottom_w_bg = 0x7f08008b;

    public static int chat_loading_bg = 0x7f080094;

    public static int chat_right_bg = 0x7f080095;

    public static int course_tab_selector = 0x7f080096;

    public static int d9d9d9_bg = 0x7f080097;

    public static int dialog_bg = 0x7f0800a1;

    public static int dialog_input_bg = 0x7f0800a2;

    public static int e5e6e8_line_bg = 0x7f0800a3;

    public static int e5e6e8_rec12 = 0x7f0800a4;

    public static int e5e6eb_line_bg = 0x7f0800a5;

    public static int e8f3ff_bg = 0x7f0800a6;

    public static int f2f3f5_10_bg = 0x7f0800f8;

    public static int f2f3f5_12_bg = 0x7f0800f9;

    public static int f2f3f5_16_bg = 0x7f0800fa;

    public static int f2f3f5_line_bg = 0x7f0800fb;

    public static int f2f3f5_line_bg2 = 0x7f0800fc;

    public static int f2f3f5_rec8 = 0x7f0800fd;

    public static int f7f8fa_bg10 = 0x7f0800fe;

    public static int go_to_member = 0x7f0800ff;

    public static int gray_line_bg = 0x7f080100;

    public static int home_color_selecter = 0x7f080101;

    public static int ic_index_dashboard = 0x7f08010b;

    public static int ic_launcher_background = 0x7f08010d;

    public static int ic_launcher_foreground = 0x7f08010e;

    public static int ic_progress_puzzle = 0x7f080116;

    public static int member_select_bg = 0x7f08015c;

    public static int more_course_bg = 0x7f08015e;

    public static int print_icon = 0x7f080192;

    public static int progress_bar_style = 0x7f080193;

    public static int red_rec = 0x7f080194;

    public static int repeat_send1 = 0x7f080195;

    public static int repeat_send2 = 0x7f080196;

    public static int selector_chat = 0x7f080197;

    public static int selector_course = 0x7f080198;

    public static int selector_mine = 0x7f080199;

    public static int self_black_bg = 0x7f08019a;

    public static int send_bg = 0x7f08019b;

    public static int share_icon = 0x7f08019c;

    public static int w16_bg = 0x7f0801b7;

    public static int w16_line_bg = 0x7f0801b8;

    public static int w20_bg = 0x7f0801b9;

    public static int whilte_rec_bg = 0x7f0801ba;

    public static int white_grayline_bg = 0x7f0801bb;

    public static int white_grayline_bg16 = 0x7f0801bc;

    public static int white_grayline_bg8 = 0x7f0801bd;

    public static int white_rec12_bg = 0x7f0801be;

    private drawable() {}
  }

  public static final class id {

    public static int custom_full_id = 0x7f0a00a0;

    public static int custom_small_id = 0x7f0a00a1;

    public static int dashLine = 0x7f0a00a3;

    public static int detail_player = 0x7f0a00b0;

    public static int drawerlayout = 0x7f0a00c4;

    public static int et_code1 = 0x7f0a00d7;

    public static int et_code2 = 0x7f0a00d8;

    public static int et_code3 = 0x7f0a00d9;

    public static int et_code4 = 0x7f0a00da;

    public static int et_code5 = 0x7f0a00db;

    public static int et_code6 = 0x7f0a00dc;

    public static int et_msg = 0x7f0a00dd;

    public static int et_name = 0x7f0a00de;

    public static int et_phone = 0x7f0a00df;

    public static int fl_msg_up = 0x7f0a0120;

    public static int fl_send_msg = 0x7f0a0121;

    public static int header = 0x7f0a0132;

    public static int iv_agrement_switch = 0x7f0a0150;

    public static int iv_alipay = 0x7f0a0151;

    public static int iv_back = 0x7f0a0152;

    public static int iv_background = 0x7f0a0153;

    public static int iv_close = 0x7f0a0155;

    public static int iv_copy = 0x7f0a0156;

    public static int iv_course_type = 0x7f0a0157;

    public static int iv_cover = 0x7f0a0158;

    public static int iv_delete = 0x7f0a0159;

    public static int iv_dialog_course_type = 0x7f0a015a;

    public static int iv_drawer_close = 0x7f0a015b;

    public static int iv_heart = 0x7f0a015c;

    public static int iv_left = 0x7f0a015d;

    public static int iv_loading = 0x7f0a015e;

    public static int iv_login_phone = 0x7f0a015f;

    public static int iv_logo = 0x7f0a0160;

    public static int iv_method1_qr = 0x7f0a0161;

    public static int iv_more = 0x7f0a0162;

    public static int iv_new_setting = 0x7f0a0163;

    public static int iv_pic = 0x7f0a0164;

    public static int iv_play = 0x7f0a0165;

    public static int iv_setting = 0x7f0a0166;

    public static int iv_tab_pic = 0x7f0a0167;

    public static int iv_type = 0x7f0a0168;

    public static int iv_wechat_pay = 0x7f0a0169;

    public static int last_click_time = 0x7f0a016d;

    public static int ll_about_me = 0x7f0a017a;

    public static int ll_agrement = 0x7f0a017b;

    public static int ll_author_ins = 0x7f0a017c;

    public static int ll_back = 0x7f0a017d;

    public static int ll_bg = 0x7f0a017e;

    public static int ll_bind_phone = 0x7f0a017f;

    public static int ll_bottom = 0x7f0a0180;

    public static int ll_bpttom = 0x7f0a0181;

    public static int ll_cancle_account = 0x7f0a0182;

    public static int ll_chat_option = 0x7f0a0183;

    public static int ll_chat_pre = 0x7f0a0184;

    public static int ll_collection_article = 0x7f0a0185;

    public static int ll_contact_kf = 0x7f0a0186;

    public static int ll_copy = 0x7f0a0187;

    public static int ll_course_time = 0x7f0a0188;

    public static int ll_create_chat = 0x7f0a0189;

    public static int ll_delete_chat = 0x7f0a018a;

    public static int ll_exit_login = 0x7f0a018b;

    public static int ll_go_mine = 0x7f0a018c;

    public static int ll_go_sub = 0x7f0a018d;

    public static int ll_go_to_member = 0x7f0a018e;

    public static int ll_header = 0x7f0a018f;

    public static int ll_link = 0x7f0a0190;

    public static int ll_loading = 0x7f0a0191;

    public static int ll_locked_member = 0x7f0a0192;

    public static int ll_long_press = 0x7f0a0193;

    public static int ll_look_all_course = 0x7f0a0194;

    public static int ll_look_reference_articles = 0x7f0a0195;

    public static int ll_month_sub = 0x7f0a0196;

    public static int ll_msg_content = 0x7f0a0197;

    public static int ll_my_course = 0x7f0a0198;

    public static int ll_pic = 0x7f0a0199;

    public static int ll_print = 0x7f0a019a;

    public static int ll_privacy = 0x7f0a019b;

    public static int ll_rename_chat = 0x7f0a019c;

    public static int ll_root = 0x7f0a019d;

    public static int ll_send_msg = 0x7f0a019e;

    public static int ll_share = 0x7f0a019f;

    public static int ll_subed = 0x7f0a01a0;

    public static int ll_up = 0x7f0a01a1;

    public static int ll_year_sub = 0x7f0a01a2;

    public static int main = 0x7f0a01a5;

    public static int myDrawerLinear = 0x7f0a01e2;

    public static int navigationView = 0x7f0a01e3;

    public static int nest = 0x7f0a01eb;

    public static int pdfView = 0x7f0a0216;

    public static int pressed = 0x7f0a021e;

    public static int progressBar = 0x7f0a021f;

    public static int recycle_article = 0x7f0a0227;

    public static int recycle_chat = 0x7f0a0228;

    public static int recycle_chat_option = 0x7f0a0229;

    public static int recycle_chat_record = 0x7f0a022a;

    public static int recycle_course = 0x7f0a022b;

    public static int recycle_image_text = 0x7f0a022c;

    public static int recycle_learn = 0x7f0a022d;

    public static int recycle_material = 0x7f0a022e;

    public static int recycle_tips = 0x7f0a022f;

    public static int returnId = 0x7f0a0234;

    public static int ripple = 0x7f0a023a;

    public static int rl_month_sub = 0x7f0a023b;

    public static int rl_more_course = 0x7f0a023c;

    public static int rl_person_menu = 0x7f0a023d;

    public static int rl_pri = 0x7f0a023e;

    public static int rl_progress = 0x7f0a023f;

    public static int rl_sdk = 0x7f0a0240;

    public static int rl_setting = 0x7f0a0241;

    public static int rl_unlock_member = 0x7f0a0242;

    public static int rl_user_protect = 0x7f0a0243;

    public static int rl_year_sub = 0x7f0a0244;

    public static int selected = 0x7f0a025d;

    public static int show_bg = 0x7f0a0265;

    public static int smart_refresh_layout = 0x7f0a026a;

    public static int tab_layout = 0x7f0a0295;

    public static int tv_abs = 0x7f0a02cb;

    public static int tv_agree = 0x7f0a02cc;

    public static int tv_agree_content = 0x7f0a02cd;

    public static int tv_agrement1 = 0x7f0a02ce;

    public static int tv_article_num = 0x7f0a02cf;

    public static int tv_author = 0x7f0a02d0;

    public static int tv_author_desc = 0x7f0a02d1;

    public static int tv_author_name = 0x7f0a02d2;

    public static int tv_back = 0x7f0a02d3;

    public static int tv_buy = 0x7f0a02d5;

    public static int tv_cancel = 0x7f0a02d6;

    public static int tv_cancle = 0x7f0a02d7;

    public static int tv_change_phone = 0x7f0a02d8;

    public static int tv_confirm = 0x7f0a02d9;

    public static int tv_content = 0x7f0a02da;

    public static int tv_course_num = 0x7f0a02db;

    public static int tv_course_type = 0x7f0a02dc;

    public static int tv_date = 0x7f0a02de;

    public static int tv_delete = 0x7f0a02df;

    public static int tv_des = 0x7f0a02e0;

    public static int tv_dialog_course_name = 0x7f0a02e2;

    public static int tv_dialog_course_time = 0x7f0a02e3;

    public static int tv_dialog_course_title = 0x7f0a02e4;

    public static int tv_dialog_course_type = 0x7f0a02e5;

    public static int tv_disagree = 0x7f0a02e6;

    public static int tv_doc_abstract = 0x7f0a02e7;

    public static int tv_doc_file_source = 0x7f0a02e8;

    public static int tv_doc_keywords = 0x7f0a02e9;

    public static int tv_exp_date = 0x7f0a02eb;

    public static int tv_go_to_open = 0x7f0a02ec;

    public static int tv_header_name = 0x7f0a02ed;

    public static int tv_learn_name = 0x7f0a02ee;

    public static int tv_learn_num = 0x7f0a02ef;

    public static int tv_learn_try = 0x7f0a02f0;

    public static int tv_left_msg = 0x7f0a02f1;

    public static int tv_member_type = 0x7f0a02f2;

    public static int tv_more_course = 0x7f0a02f3;

    public static int tv_name = 0x7f0a02f4;

    public static int tv_num = 0x7f0a02f5;

    public static int tv_option = 0x7f0a02f6;

    public static int tv_option2 = 0x7f0a02f7;

    public static int tv_pay = 0x7f0a02f8;

    public static int tv_pdf_name = 0x7f0a02f9;

    public static int tv_per = 0x7f0a02fa;

    public static int tv_personal = 0x7f0a02fb;

    public static int tv_phone = 0x7f0a02fc;

    public static int tv_point = 0x7f0a02fd;

    public static int tv_pri = 0x7f0a02fe;

    public static int tv_price = 0x7f0a02ff;

    public static int tv_protect = 0x7f0a0300;

    public static int tv_publish = 0x7f0a0301;

    public static int tv_reference_articles_num = 0x7f0a0302;

    public static int tv_repeat_code = 0x7f0a0303;

    public static int tv_right_msg = 0x7f0a0304;

    public static int tv_send_code = 0x7f0a0305;

    public static int tv_send_message = 0x7f0a0306;

    public static int tv_send_msg = 0x7f0a0307;

    public static int tv_stanzas = 0x7f0a030a;

    public static int tv_tab_name = 0x7f0a030b;

    public static int tv_text = 0x7f0a030c;

    public static int tv_time = 0x7f0a030d;

    public static int tv_tips = 0x7f0a030e;

    public static int tv_title = 0x7f0a030f;

    public static int tv_type = 0x7f0a0310;

    public static int tv_update_content = 0x7f0a0311;

    public static int tv_version = 0x7f0a0312;

    public static int view_blank = 0x7f0a032d;

    public static int view_line1 = 0x7f0a032e;

    public static int view_line2 = 0x7f0a032f;

    public static int view_line3 = 0x7f0a0330;

    public static int view_line4 = 0x7f0a0331;

    public static int view_line5 = 0x7f0a0332;

    public static int view_line6 = 0x7f0a0333;

    public static int viewpage2 = 0x7f0a033b;

    public static int wb = 0x7f0a0340;

    private id() {}
  }

  public static final class layout {

    public static int activity_about = 0x7f0d001c;

    public static int activity_all_course = 0x7f0d001d;

    public static int activity_article = 0x7f0d001e;

    public static int activity_article_detail = 0x7f0d001f;

    public static int activity_blog = 0x7f0d0020;

    public static int activity_book = 0x7f0d0021;

    public static int activity_change_phone = 0x7f0d0022;

    public static int activity_change_phone_code = 0x7f0d0023;

    public static int activity_code = 0x7f0d0024;

    public static int activity_collection_article = 0x7f0d0025;

    public static int activity_contact_kf = 0x7f0d0026;

    public static int activity_course_detail = 0x7f0d0027;

    public static int activity_home = 0x7f0d0028;

    public static int activity_image_text = 0x7f0d0029;

    public static int activity_image_text_html = 0x7f0d002a;

    public static int activity_load_url = 0x7f0d002b;

    public static int activity_login = 0x7f0d002c;

    public static int activity_member = 0x7f0d002d;

    public static int activity_spash = 0x7f0d002e;

    public static int activity_video_play2 = 0x7f0d002f;

    public static int activity_video_play2_bake = 0x7f0d0030;

    public static int article_header = 0x7f0d0032;

    public static int chat_no = 0x7f0d0033;

    public static int chat_setting = 0x7f0d0034;

    public static int course_tab_item = 0x7f0d0035;

    public static int create_chat = 0x7f0d0036;

    public static int delete_chat = 0x7f0d0038;

    public static int dialog_agree = 0x7f0d0048;

    public static int dialog_delete = 0x7f0d0049;

    public static int dialog_item_article = 0x7f0d004a;

    public static int dialog_update_chat = 0x7f0d004b;

    public static int dialog_update_chat2 = 0x7f0d004c;

    public static int empty_layout = 0x7f0d004d;

    public static int fragment_chat = 0x7f0d0058;

    public static int fragment_course = 0x7f0d0059;

    public static int fragment_course_list = 0x7f0d005a;

    public static int fragment_mine = 0x7f0d005b;

    public static int header = 0x7f0d005c;

    public static int header2 = 0x7f0d005d;

    public static int home_tab_item = 0x7f0d005e;

    public static int item_about = 0x7f0d0061;

    public static int item_article = 0x7f0d0062;

    public static int item_chat_option = 0x7f0d0063;

    public static int item_chat_record = 0x7f0d0064;

    public static int item_course = 0x7f0d0065;

    public static int item_course_list = 0x7f0d0066;

    public static int item_image_text = 0x7f0d0067;

    public static int item_learn = 0x7f0d0068;

    public static int item_lock_member = 0x7f0d0069;

    public static int item_manager = 0x7f0d006a;

    public static int item_materials = 0x7f0d006b;

    public static int item_msg_left = 0x7f0d006c;

    public static int item_msg_right = 0x7f0d006d;

    public static int item_sub = 0x7f0d006e;

    public static int item_tips = 0x7f0d006f;

    public static int item_unlock_member = 0x7f0d0070;

    public static int layout_chat_option = 0x7f0d0077;

    public static int layout_go_to_member = 0x7f0d0078;

    public static int layout_home = 0x7f0d0079;

    public static int new_activity_show_pdf = 0x7f0d00b1;

    public static int new_course_play = 0x7f0d00b2;

    public static int pay_layout = 0x7f0d00c2;

    public static int pop_pdf = 0x7f0d00c3;

    public static int service_ser = 0x7f0d00c7;

    public static int title_layout = 0x7f0d00cc;

    public static int update_dialog2 = 0x7f0d00cf;

    private layout() {}
  }

  public static final class mipmap {

    public static int about = 0x7f0f0000;

    public static int account_cancel = 0x7f0f0001;

    public static int alipay = 0x7f0f0002;

    public static int app_logo = 0x7f0f0003;

    public static int audio = 0x7f0f0004;

    public static int book = 0x7f0f0005;

    public static int book_blue = 0x7f0f0006;

    public static int c_audio = 0x7f0f0007;

    public static int c_image = 0x7f0f0008;

    public static int c_video = 0x7f0f0009;

    public static int chat_list_logo = 0x7f0f000a;

    public static int chat_logo = 0x7f0f000b;

    public static int chat_s = 0x7f0f000c;

    public static int chat_setting = 0x7f0f000d;

    public static int chat_u = 0x7f0f000e;

    public static int close = 0x7f0f000f;

    public static int close_line = 0x7f0f0010;

    public static int collection = 0x7f0f0011;

    public static int contact = 0x7f0f0012;

    public static int copy = 0x7f0f0013;

    public static int correct = 0x7f0f0014;

    public static int course_audio = 0x7f0f0015;

    public static int course_book = 0x7f0f0016;

    public static int course_s = 0x7f0f0017;

    public static int course_small = 0x7f0f0018;

    public static int course_small2 = 0x7f0f0019;

    public static int course_text = 0x7f0f001a;

    public static int course_u = 0x7f0f001b;

    public static int course_vedio = 0x7f0f001c;

    public static int default_image_pic = 0x7f0f001d;

    public static int delete = 0x7f0f001e;

    public static int edit = 0x7f0f001f;

    public static int edit_delete = 0x7f0f0020;

    public static int exit_login = 0x7f0f0021;

    public static int heart = 0x7f0f0022;

    public static int ic_launcher = 0x7f0f0023;

    public static int ic_launcher_round = 0x7f0f0024;

    public static int image_text = 0x7f0f0025;

    public static int indicator = 0x7f0f0026;

    public static int link = 0x7f0f0027;

    public static int lock = 0x7f0f0028;

    public static int locked = 0x7f0f0029;

    public static int login_logo = 0x7f0f002a;

    public static int logo_phone = 0x7f0f002b;

    public static int look_detail = 0x7f0f002c;

    public static int member_flag = 0x7f0f002d;

    public static int mine_s = 0x7f0f002e;

    public static int mine_u = 0x7f0f002f;

    public static int more = 0x7f0f0030;

    public static int more_course = 0x7f0f0031;

    public static int new_back = 0x7f0f0032;

    public static int new_chat = 0x7f0f0033;

    public static int new_chat_small = 0x7f0f0034;

    public static int new_play = 0x7f0f0035;

    public static int new_tips = 0x7f0f0036;

    public static int pdf_file = 0x7f0f0037;

    public static int person = 0x7f0f0038;

    public static int phone = 0x7f0f0039;

    public static int play = 0x7f0f003a;

    public static int privacy = 0x7f0f003b;

    public static int privice_choose = 0x7f0f003c;

    public static int privice_unchoose = 0x7f0f003d;

    public static int publish = 0x7f0f003e;

    public static int qr = 0x7f0f003f;

    public static int right = 0x7f0f0040;

    public static int setting = 0x7f0f0041;

    public static int spash_logo = 0x7f0f0042;

    public static int sub = 0x7f0f0043;

    public static int time = 0x7f0f0044;

    public static int time2 = 0x7f0f0045;

    public static int tips = 0x7f0f0046;

    public static int undo = 0x7f0f0047;

    public static int unheart = 0x7f0f0048;

    public static int unlock = 0x7f0f0049;

    public static int video = 0x7f0f004a;

    public static int wechat_pay = 0x7f0f004b;

    private mipmap() {}
  }

  public static final class string {

    public static int about = 0x7f11001b;

    public static int about_me = 0x7f11001c;

    public static int about_us = 0x7f11001d;

    public static int abs = 0x7f11001e;

    public static int account_cancel = 0x7f11001f;

    public static int account_cancle = 0x7f110020;

    public static int account_cancle_option = 0x7f110021;

    public static int aggrement1 = 0x7f110022;

    public static int aggrement2 = 0x7f110023;

    public static int aggrement3 = 0x7f110024;

    public static int aggrement4 = 0x7f110025;

    public static int agree = 0x7f110026;

    public static int agree_content = 0x7f110027;

    public static int agree_content2 = 0x7f110028;

    public static int agree_content3 = 0x7f110029;

    public static int agree_content4 = 0x7f11002a;

    public static int agree_content5 = 0x7f11002b;

    public static int agree_content6 = 0x7f11002c;

    public static int agree_option = 0x7f11002d;

    public static int ai_option = 0x7f11002e;

    public static int all = 0x7f11002f;

    public static int app_course = 0x7f110031;

    public static int app_name = 0x7f110032;

    public static int article_num = 0x7f110041;

    public static int audio = 0x7f110042;

    public static int author = 0x7f110043;

    public static int back = 0x7f110044;

    public static int bind_phone = 0x7f110045;

    public static int buyed = 0x7f11004c;

    public static int cancel = 0x7f110054;

    public static int change_bind = 0x7f110055;

    public static int change_member = 0x7f110056;

    public static int change_phone = 0x7f110057;

    public static int change_phone_option = 0x7f110058;

    public static int change_phone_option2 = 0x7f110059;

    public static int chat = 0x7f11005d;

    public static int chat_record = 0x7f11005e;

    public static int child_file_option1 = 0x7f11005f;

    public static int cm_name = 0x7f110064;

    public static int collection = 0x7f110065;

    public static int collection_articles = 0x7f110066;

    public static int confirm = 0x7f110067;

    public static int contact = 0x7f110068;

    public static int contact_kf_option = 0x7f110069;

    public static int contact_kf_option2 = 0x7f11006a;

    public static int contact_kf_wechat = 0x7f11006b;

    public static int copyed_wechat = 0x7f11006c;

    public static int countsown = 0x7f11006d;

    public static int course = 0x7f11006e;

    public static int course_buy = 0x7f11006f;

    public static int course_imagive_num = 0x7f110070;

    public static int course_material = 0x7f110071;

    public static int course_num = 0x7f110072;

    public static int course_table = 0x7f110073;

    public static int create_chat_success = 0x7f110074;

    public static int create_new_chat = 0x7f110075;

    public static int delete = 0x7f110078;

    public static int delete_chat = 0x7f110079;

    public static int delete_chat_option = 0x7f11007a;

    public static int disagree = 0x7f11007b;

    public static int doc_abstract = 0x7f11007c;

    public static int doc_file_source = 0x7f11007d;

    public static int exit_app_option = 0x7f110081;

    public static int exit_login = 0x7f110082;

    public static int exp_date = 0x7f1100b6;

    public static int go_to_open = 0x7f1100ba;

    public static int im_open = 0x7f1100bd;

    public static int image_text = 0x7f1100be;

    public static int input_code = 0x7f1100c1;

    public static int ipc_num = 0x7f1100c2;

    public static int link = 0x7f1100c4;

    public static int login_option = 0x7f1100c8;

    public static int long_press_save_qr = 0x7f1100c9;

    public static int look_all = 0x7f1100ca;

    public static int look_reference_articles = 0x7f1100cb;

    public static int manager = 0x7f110114;

    public static int member_exprie = 0x7f11012b;

    public static int member_expried = 0x7f11012c;

    public static int member_option = 0x7f11012d;

    public static int member_option1 = 0x7f11012e;

    public static int member_option2 = 0x7f11012f;

    public static int member_option_b1 = 0x7f110130;

    public static int member_option_b2 = 0x7f110131;

    public static int member_option_b3 = 0x7f110132;

    public static int member_toast = 0x7f110133;

    public static int member_toast2 = 0x7f110134;

    public static int mine = 0x7f110135;

    public static int month_member = 0x7f110136;

    public static int month_subscribe = 0x7f110137;

    public static int month_subscribe_fee = 0x7f110138;

    public static int more_course = 0x7f110139;

    public static int my_collection_article = 0x7f110178;

    public static int my_subscribe = 0x7f110179;

    public static int net_erro = 0x7f11017b;

    public static int no_time_limit = 0x7f11017c;

    public static int other_login = 0x7f110181;

    public static int page_num = 0x7f110182;

    public static int pay = 0x7f110188;

    public static int person_menu = 0x7f110189;

    public static int please_phone_number = 0x7f11018a;

    public static int point = 0x7f11018b;

    public static int pri = 0x7f11018c;

    public static int print = 0x7f11018d;

    public static int privacy = 0x7f11018e;

    public static int reference_articles = 0x7f110191;

    public static int rename_chat = 0x7f110192;

    public static int repeat_code = 0x7f110193;

    public static int save_pic_to_gralley = 0x7f110195;

    public static int select_pay_method = 0x7f11019a;

    public static int send = 0x7f11019c;

    public static int send_code = 0x7f11019d;

    public static int service_privice = 0x7f11019e;

    public static int share = 0x7f11019f;

    public static int small_dingdang = 0x7f1101a2;

    public static int spash_bottom_option = 0x7f1101a3;

    public static int speaker = 0x7f1101a4;

    public static int stop_think = 0x7f1101b7;

    public static int subscribe = 0x7f1101b8;

    public static int subscribed = 0x7f1101b9;

    public static int third_sdk = 0x7f1101bd;

    public static int third_sdk2 = 0x7f1101be;

    public static int time_free = 0x7f1101bf;

    public static int time_num = 0x7f1101c0;

    public static int times_option = 0x7f1101c1;

    public static int to_message = 0x7f1101c5;

    public static int unlock_com_service = 0x7f1101ce;

    public static int update = 0x7f1101cf;

    public static int update_option = 0x7f1101d0;

    public static int update_under = 0x7f1101d1;

    public static int user_protect = 0x7f1101d2;

    public static int version = 0x7f1101d3;

    public static int video = 0x7f1101d4;

    public static int welcome = 0x7f1101d6;

    public static int welcome_option = 0x7f1101d7;

    public static int year = 0x7f1101d8;

    public static int year_member = 0x7f1101d9;

    public static int year_subscribe = 0x7f1101da;

    public static int year_subscribe_fee = 0x7f1101db;

    private string() {}
  }

  public static final class style {

    public static int BottomSheetDialog = 0x7f120121;

    public static int MyUsualDialog2 = 0x7f12015d;

    public static int MyUsualDialog3 = 0x7f12015e;

    public static int NoAnimationTheme = 0x7f12015f;

    public static int NullActivityAnimation = 0x7f120160;

    public static int PlayVideoTheme = 0x7f12016f;

    public static int Theme_Comrehabilitationknowledge = 0x7f120253;

    public static int bottomSheetStyleWrapper = 0x7f12049a;

    private style() {}
  }

  public static final class styleable {

    public static int[] ShadowLayout;

    public static int ShadowLayout_clickable = 0;

    public static int ShadowLayout_hl_angle = 1;

    public static int ShadowLayout_hl_bindTextView = 2;

    public static int ShadowLayout_hl_centerColor = 3;

    public static int ShadowLayout_hl_cornerRadius = 4;

    public static int ShadowLayout_hl_cornerRadius_leftBottom = 5;

    public static int ShadowLayout_hl_cornerRadius_leftTop = 6;

    public static int ShadowLayout_hl_cornerRadius_rightBottom = 7;

    public static int ShadowLayout_hl_cornerRadius_rightTop = 8;

    public static int ShadowLayout_hl_endColor = 9;

    public static int ShadowLayout_hl_layoutBackground = 10;

    public static int ShadowLayout_hl_layoutBackground_clickFalse = 11;

    public static int ShadowLayout_hl_layoutBackground_true = 12;

    public static int ShadowLayout_hl_shadowColor = 13;

    public static int ShadowLayout_hl_shadowHidden = 14;

    public static int ShadowLayout_hl_shadowHiddenBottom = 15;

    public static int ShadowLayout_hl_shadowHiddenLeft = 16;

    public static int ShadowLayout_hl_shadowHiddenRight = 17;

    public static int ShadowLayout_hl_shadowHiddenTop = 18;

    public static int ShadowLayout_hl_shadowLimit = 19;

    public static int ShadowLayout_hl_shadowOffsetX = 20;

    public static int ShadowLayout_hl_shadowOffsetY = 21;

    public static int ShadowLayout_hl_shadowSymmetry = 22;

    public static int ShadowLayout_hl_shapeMode = 23;

    public static int ShadowLayout_hl_startColor = 24;

    public static int ShadowLayout_hl_strokeColor = 25;

    public static int ShadowLayout_hl_strokeColor_true = 26;

    public static int ShadowLayout_hl_strokeWith = 27;

    public static int ShadowLayout_hl_stroke_dashGap = 28;

    public static int ShadowLayout_hl_stroke_dashWidth = 29;

    public static int ShadowLayout_hl_text = 30;

    public static int ShadowLayout_hl_textColor = 31;

    public static int ShadowLayout_hl_textColor_true = 32;

    public static int ShadowLayout_hl_text_true = 33;

    static {
      ShadowLayout =
          new int[] {
            0x7f0400e1,
            0x7f040239,
            0x7f04023a,
            0x7f04023b,
            0x7f04023c,
            0x7f04023d,
            0x7f04023e,
            0x7f04023f,
            0x7f040240,
            0x7f040241,
            0x7f040242,
            0x7f040243,
            0x7f040244,
            0x7f040245,
            0x7f040246,
            0x7f040247,
            0x7f040248,
            0x7f040249,
            0x7f04024a,
            0x7f04024b,
            0x7f04024c,
            0x7f04024d,
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040251,
            0x7f040252,
            0x7f040253,
            0x7f040254,
            0x7f040255,
            0x7f040256,
            0x7f040257,
            0x7f040258,
            0x7f040259
          };
    }

    private styleable() {}
  }

  public static final class xml {

    public static int backup_rules = 0x7f160001;

    public static int data_extraction_rules = 0x7f160002;

    public static int filepaths = 0x7f160003;

    public static int network_security_config = 0x7f160005;

    private xml() {}
  }
}

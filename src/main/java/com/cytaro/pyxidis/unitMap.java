/*
 * Holds the settings of the map being played in static fields and chooses the colour of each new
 * projectile. load picks a loader by game mode. The adventure loader copies one record from maps
 * and gathers that map's frequency rows from bornMatrix. The challenge loader builds a single row
 * from the challenge tables, adds extra objectives and shuffles colours. The endless loader sets
 * fixed limits. getNewBorn hands out colours until bornCounter reaches sumBornings, by weighted
 * choice over the current row or uniformly in endless mode, while impactBornMatrix adjusts the
 * first row's weights after matches; init must run before any load.
 */
package com.cytaro.pyxidis;

import syderia.mathStuff;

/**
 * Every member is static, so the class is one shared holder for the current map. Each loader
 * overwrites objectives, sumBornings, maxLiving, bornCounter, dist and magics, so a later load
 * replaces an earlier one instead of adding to it.
 */
public final class unitMap {
    //obiectivele pentru fiecare din cele 6 culori
    static int[] objectives = new int[6];
    
    //magiile active pe harta curenta
    static boolean[] magics = new boolean[12];
    
    /**
     * The getNewBorn_ methods compare these two with == and return -1 once they are equal, and
     * every loader resets bornCounter to 0, so the count restarts with each load.
     */
    static int sumBornings,  //numarul total de proiectile al hartii
            bornCounter;  //cate proiectile au aparut pana acum, limitat de sumBornings
             
    //numarul maxim de unitati vii pe harta
    static int maxLiving;
    
    //matricea de frecventa proiectilelor
    static int matrixLength;
    /**
     * Fixed capacity of 50 frequency rows, of which only the first matrixLength are in use. The
     * slots stay null until init fills them, and load_adventure gives each matched row the next
     * slot, so one map may own at most 50 rows.
     */
    static recBornRow[] matrix = new recBornRow[50];
  
    //ID-ul hartii curente
    static int mapID;

    //distanta hartii curente
    static int dist;
    
    //factorul de dificultate al provocarilor, cate unul pentru fiecare grup de 10 harti;
    //da numarul de potiuni suplimentare adaugate la obiective
    static final float[] ch_difficulty = {0, 0.5f, 1.0f, 1.25f, 1.5f, 1.7f, 1.8f, 1.9f, 2.0f, 2.1f};
    
    /*Hartile modului aventura, cate 11 valori pe harta:
     0. ID
     1. numar_total_proiectile
     2. numar_maxim_unitati_vii
     3. - 8. obiectivele pentru cele 6 culori
     9. dist
     10. masca magiilor (bitul k -> magics[11 - k])
     */
    static final int[] maps = new int[726]; 
        static{
            // The record for ID 1 sits at base 0. maps[0] keeps its default 0, so this map's mapID
            // is 0 and it takes the bornMatrix row whose slot 0 is 0. maps[3] = 6 is the objective
            // for colour 0, and colours 1 to 5 keep objective 0.
            maps[1] = 1000;
            maps[2] = 12;
            maps[3] = 6;
            maps[9] = 150; //dist
            // 4095 has bits 0 through 11 all set, so the mask loop in load_adventure turns on all
            // twelve entries of magics for ID 1.
            maps[10] = 4095; //toate magiile
            // The record for ID 2 starts at base 11: mapID 1, 1000 projectiles, at most 15 alive,
            // and objective 20 for colours 0 and 1. The unset slots maps[16] to maps[19] mean
            // objective 0 for colours 2 to 5.
            maps[11]=1; maps[12] = 1000;maps[13] = 15;maps[14] = 20;maps[15] = 20;
            // maps[20] and maps[21] close the ID 2 record. 2048 has only bit 11 set, and
            // load_adventure maps bit k to magics[11 - k], so only magics[0] is on. maps[22] = 2
            // opens the ID 3 record at base 22.
            maps[20] = 150; maps[21] = 2048; maps[22]= 2; maps[23] = 1000; maps[24]=15;
            maps[28] = 20; maps[29] = 30;
            maps[31] = 149; maps[32] = 1024; maps[33]= 3; maps[34] = 1000; maps[35]=15;
            maps[38] = 20; maps[39] = 20;maps[41] =15;
            // maps[42] = 148 is the dist of the record at base 33 (ID 4), and maps[43] = 512 has
            // only bit 9 set, which turns on magics[2]. maps[44] = 4 opens ID 5.
            maps[42] = 148; maps[43] = 512; maps[44]= 4; maps[45] = 1000; maps[46]=20; maps[47]=15;maps[48]=25;
            maps[51] = 20;
            // maps[53] = 147 is the dist of ID 5 (base 44). The mask 1536 is 1024 + 512, bits 10
            // and 9, which turn on magics[1] and magics[2].
            maps[53] = 147; maps[54] = 1536; maps[55]= 5; maps[56] = 1000; maps[57]=20; maps[58]=25;maps[59]=25; maps[60]=20;
            maps[64] = 146; maps[65] = 1280; maps[66]= 6; maps[67] = 1000; maps[68]=30;maps[72]=15;maps[73]=20;maps[74]=40;
            maps[75] = 145; maps[76] = 1152; maps[77]= 7; maps[78] = 1000; maps[79]=20;maps[80]=30;maps[82]=25;
            maps[84] = 18;
            maps[86] = 144; maps[87] = 384; maps[88]= 8; maps[89] = 1000; maps[90]=20;
            maps[92] = 30;maps[93]=15;
            // maps[97] = 100 is the dist and maps[98] = 3136 the magic mask of the record at base
            // 88 (ID 9). 3136 is 2048 + 1024 + 64, bits 11, 10 and 6, which turn on magics[0],
            // magics[1] and magics[5].
            maps[96] = 20; maps[97] = 100; maps[98]=3136; maps[99]= 9; maps[100] = 1000; maps[101]=20;
            maps[102]=25;
            maps[104]=20;
            maps[106] = 30;maps[108] = 110;
            maps[109] = 704; maps[110]= 10; maps[111] = 1000; maps[112]=20;
            maps[117] = 25;
            maps[118] = 30;maps[119] = 141;
            maps[120]=2080; maps[121]= 11; maps[122] = 1000; maps[123]=20;
            maps[125] = 35;maps[126] = 40;
            maps[130] = 130; maps[131] = 736; maps[132]= 12; maps[133] = 1000; maps[134]=20;maps[135]=25;
            maps[138] = 15; maps[139] = 15;maps[141] = 135;
            maps[142] = 3216; maps[143]= 13; maps[144] = 1000; maps[145]=30; maps[146]=30;
            maps[151]=25;
            maps[152] = 138; maps[153] = 648; maps[154]= 14; maps[155] = 1000; maps[156]=30;
            maps[158] = 20; maps[159] = 30; maps[161] = 30; maps[163] = 137;
            maps[164] = 1480; maps[165]= 15; maps[166] = 1000; maps[167]=40; maps[168]=35;
            maps[170] = 30;
            maps[172] = 25;
            maps[174] = 136; maps[175] = 516; maps[176]= 16; maps[177] = 1000; maps[178]=40;
            maps[180] = 15; maps[181] = 25; maps[184] = 20;
            maps[185] = 135; maps[186] = 164; maps[187]= 17; maps[188] = 1000; maps[189]=40; maps[190]=30;
            maps[193]=30;
            maps[196] = 134; maps[197] = 258; maps[198]= 18; maps[199] = 1000; maps[200]=40; maps[201]=30;
            maps[203]=25; maps[205]=30;
            // maps[207] = 133 is the dist of the record at base 198 (ID 19). Its mask 6 has bits 1
            // and 2 set, which turn on magics[10] and magics[9].
            maps[207] = 133; maps[208] = 6; maps[209]= 19; maps[210] = 1000; maps[211]=30; maps[213]=20;
            maps[214]=25; maps[217] = 20;
            maps[218] = 132; maps[219] = 198; maps[220]= 20; maps[221] = 1000; maps[222]=35; maps[223]=20;
            maps[226]=20; maps[227]=25; maps[228]=25;
            // maps[230] = 1 is the mask of the record at base 220 (ID 21). Only bit 0 is set, so
            // only magics[11] is on for that map.
            maps[229] = 131; maps[230] = 1; maps[231]= 21; maps[232] = 1000; maps[233]=25; maps[235]=25;
            maps[236]=20; maps[239]=20;
            maps[240] = 130; maps[241] = 417; maps[242]= 22; maps[243] = 1000; maps[244]=30; maps[245]=15;
            maps[247]=20; maps[248]=20; maps[250]=30;
            maps[251] = 129; maps[252] = 2816; maps[253]= 23; maps[254] = 1000; maps[255]=40; maps[256]=30;
            maps[257]=40; maps[259]=15; maps[260]=35;
            maps[262] = 128; maps[263] = 710; maps[264]= 24; maps[265] = 1000; maps[266]=40; maps[268]=50;
            maps[269]=35; maps[272]=20;
            maps[273] = 127; maps[274] = 48; maps[275]= 25; maps[276] = 1000; maps[277]=35; maps[278]=45;
            maps[281]=40; maps[282]=30;maps[283]=20;
            maps[284] = 126; maps[285] = 289; maps[286]= 26; maps[287] = 1000; maps[288]=40; maps[289]=30;
            maps[290]=35; maps[294]=25;
            maps[295] = 125; maps[296] = 648; maps[297]= 27; maps[298] = 1000; maps[299]=40; maps[302]=45;
            maps[303]=35; maps[304]=30;
            maps[306] = 124; maps[307] = 2498; maps[308]= 28; maps[309] = 1000; maps[310]=40; maps[311]=35;
            maps[312]=40; maps[316]=35;
            maps[317] = 123; maps[318] = 4032; maps[319]= 29; maps[320] = 1000; maps[321]=40; maps[323]=45;
            maps[324]=35; maps[327]=40; 
            maps[328] = 122; maps[329] = 198; maps[330]= 30; maps[331] = 1000; maps[332]=35; maps[333]=35;
            maps[336]=25; maps[337]=25; maps[338]=30;
            maps[339] = 121; maps[340] = 2585; maps[341]= 31; maps[342] = 1000; maps[343]=40; maps[344]=35;
            maps[345]=30; maps[346]=40; maps[347]=30; maps[348] = 15; 
            maps[350] = 120; maps[351] = 1988; maps[352]= 32; maps[353] = 1000; maps[354]=30; maps[356]=20;
            maps[357]=20; maps[359]=20; maps[360]=20;
            maps[361] = 119; maps[362] = 823; maps[363]= 33; maps[364] = 1000; maps[365]=35; maps[366]=25;
            maps[367]=30; maps[368]=25;maps[369]=20;maps[370]=15;
            maps[372] = 118; maps[373] = 2760; maps[374]= 34; maps[375] = 1000; maps[376]=40; maps[377]=30;
            maps[379]=30; maps[380]=25; maps[381]=20; maps[382]=25;
            maps[383] = 117; maps[384] = 423; maps[385]= 35; maps[386] = 1000; maps[387]=20; maps[389]=40;
            maps[390]=45; maps[391]=45; maps[392]=45; maps[393] = 45;
            maps[394] = 116; maps[395] = 1984; maps[396]= 36; maps[397] = 1000; maps[398]=30; maps[399]=40;
            maps[401]=40; maps[402]=45; maps[403]=35;
            maps[405] = 115; maps[406] = 2114; maps[407]= 37; maps[408] = 1000; maps[409]=35; maps[410]=30;
            maps[411]=25; maps[412]=40; maps[415]=35;
            maps[416] = 114; maps[417] = 2966; maps[418]= 38; maps[419] = 1000; maps[420]=35; maps[422]=30;
            maps[424]=35; maps[425]=30;maps[426]=25;
            maps[427] = 113; maps[428] = 1892; maps[429]= 39; maps[430] = 1000; maps[431]=30; maps[432]=20;
            maps[433]=25; maps[434] = 20; maps[435]=15;maps[436]=20;
            maps[438] = 112; maps[439] = 2713; maps[440]= 40; maps[441] = 1000; maps[442]=40; maps[444]=20;
            maps[445]=30; maps[446]=25;
            maps[448] = 30;
            // maps[450] = 63 is the mask of the record at base 440 (ID 41). Bits 0 to 5 are set,
            // which turns on magics[6] through magics[11] and leaves magics[0] to magics[5] off.
            maps[449] = 111; maps[450] = 63; maps[451]= 41; maps[452] = 1000; maps[453]=40; maps[456]=30;
            maps[457]=25; maps[458]=25; maps[459]=30;
            maps[460] = 110; maps[461] = 3640; maps[462]= 42; maps[463] = 1000; maps[464]=30; maps[465]=20;
            maps[466]=20; maps[467]=20; maps[470]=20;
            maps[471] = 109; maps[472] = 455; maps[473]= 43; maps[474] = 1000; maps[475]=40; maps[476]=30;
            maps[477]=20; maps[479]=35; maps[480]=30; maps[481]=25;
            maps[482] = 108; maps[483] = 3591; maps[484]= 44; maps[485] = 1000; maps[486]=35; maps[489]=50;
            maps[491]=50; 
            maps[493] = 107; maps[494] = 504; maps[495]= 45; maps[496] = 1000; maps[497]=45; maps[498]=30;
            maps[502]=30;
            maps[504] = 106; maps[505] = 1682; maps[506]= 46; maps[507] = 1000; maps[508]=45; maps[509]=25;
            maps[510]=35; maps[511]=40; maps[512]=30; maps[513]=30; maps[514]=25;
            maps[515] = 105; maps[516] = 998; maps[517]= 47; maps[518] = 1000; maps[519]=40; maps[520]=40;
            // From here a source line may end in the middle of a record. maps[526] = 104 is the
            // dist slot of the record at base 517 (ID 48), and maps[527] on the next line is its
            // magic mask.
            maps[522]=40; maps[524]=40; maps[526]=104;
            maps[527] = 2697; maps[528]= 48; maps[529] = 1000; maps[530]=50; maps[531]=50; maps[532]=50;
            maps[533]=50; maps[534]=50; maps[535]=50; maps[536]=50; maps[537]=103;
            maps[538] = 3026; maps[539]= 49; maps[540] = 1000; maps[541]=40; maps[542]=40; maps[543]=40;
            maps[544]=40; maps[545]=40; maps[546]=40; maps[547]=30; maps[548]=102;
            // maps[549] = 4095 is the mask of the record at base 539 (ID 50), so that map enables
            // all twelve magics.
            maps[549] = 4095; maps[550]= 50; maps[551] = 1000; maps[552]=50; maps[553]=50; maps[554]=50;
            maps[555]=50; maps[556]=50; maps[557]=50; maps[558]=50; maps[559]=105;
            maps[560] = 4095; maps[561]= 51; maps[562] = 1000; maps[563]=40; maps[564]=30; maps[567]=30;
            maps[568]=35; maps[569]=40; maps[570]=105;
            maps[571] = 3640; maps[572]= 52; maps[573] = 1000; maps[574]=40; maps[575]=40; maps[576]=40;
            maps[577]=40; maps[578]=40; maps[579]=40; maps[580]=40;maps[581]=99;
            maps[582] = 4088; maps[583]= 53; maps[584] = 1000; maps[585]=50; maps[586]=30; maps[587]=50; maps[588]=40;
            maps[589]=50; maps[590]=50; maps[591]=30;maps[592]=98;
            maps[593] = 4095; maps[594]= 54; maps[595] = 1000; maps[596]=50; maps[597]=50; maps[598]=40; maps[599]=30;
            maps[600]=30; maps[601]=50;maps[602]=40;maps[603]=97;
            maps[604] = 1008; maps[605]= 55; maps[606] = 1000; maps[607]=50; maps[608]=50; maps[609]=50; maps[610]=50;
            maps[611]=50; maps[612]=50;maps[613]=50;maps[614]=97;
            maps[615] = 4095; maps[616]= 56; maps[617] = 1000; maps[618]=40; maps[621]=40; maps[622]=35; maps[623]=35;
            maps[624]=40;maps[625]=100;
            maps[626] = 1241; maps[627]= 57; maps[628] = 1000; maps[629]=35; maps[630]=35; maps[631]=50; maps[632]=45;                   
            maps[635]=30;maps[636]=100;
            maps[637] = 981; maps[638]= 58; maps[639] = 1000; maps[640]=40; maps[641]=35; maps[642]=30; maps[644]=40;
            maps[645]=40; maps[646]=35;maps[647]=100;
            maps[648] = 2118; maps[649]= 59; maps[650] = 1000; maps[651]=35; maps[652]=40; maps[654]=40; maps[656]=50; 
            maps[658]=100;
            maps[659] = 2520; maps[660]= 60; maps[661] = 1000; maps[662]=40; maps[664]=40; maps[666]=40; maps[669]=100;
            maps[670] = 3285; maps[671]= 61; maps[672] = 1000; maps[673]=35; maps[676]=20; maps[677]=20; maps[678]=20;
            maps[679]=20;maps[680]=100;
            maps[681] = 1244; maps[682]= 62; maps[683] = 1000; maps[684]=40; maps[686]=35; maps[687]=40; maps[690]=45;
            maps[691]=100;
            maps[692] = 2444; maps[693]= 63; maps[694] = 1000; maps[695]=45; maps[696]=40; maps[697]=50; maps[698]=40;
            maps[699]=50; maps[700]=50; maps[701]=40;maps[702]=98;
            maps[703] = 2525; maps[704]= 64; maps[705] = 1000; maps[706]=50; maps[707]=50; maps[708]=50; maps[709]=40;
            maps[710]=50; maps[711]=50; maps[712]=40;maps[713]=97;
            maps[714] = 2256; maps[715]= 65; maps[716] = 1000; maps[717]=50; maps[718]=40; maps[719]=45; maps[720]=40;                                                                           
            maps[721]=45; maps[722]=45; maps[723]=40;maps[724]=96;
            // maps[725] is the last slot of the 726-entry array and the mask of the record at base
            // 715 (ID 66). load_adventure therefore accepts IDs 1 to 66, because ID 67 would start
            // at base 726, past the end.
            maps[725]= 3038; 
        }
                
    //hartile provocarilor, cate 11 valori: 1. numar proiectile, 2. maxim unitati vii, 3. - 8. obiective
    static final int[] maps_challenge = new int[110];
    static{
    // Row 0 serves challenge IDs 1, 11, 21 and so on, through index % 10. It gives 1000
    // projectiles, at most 35 alive, and objectives 15, 0, 15, 10, 0, 0 in slots 3 to 8. Slot 9
    // (110) and slot 10 are not read by load_challenge, which works out dist from the ID.
    maps_challenge[1] = 1000; maps_challenge[2] = 35; maps_challenge[3] = 15; maps_challenge[5] = 15; maps_challenge[6] = 10;
    // Row 1 starts at index 11. Its slot 0, holding 1, is never read, because load_challenge reads
    // only slots 1 to 8 of a row.
    maps_challenge[9] = 110; maps_challenge[11] = 1; maps_challenge[12] = 1000; maps_challenge[13] = 35; maps_challenge[15] = 15;    
    maps_challenge[16] = 20; maps_challenge[18] = 15; maps_challenge[19] = 10;
    // maps_challenge[25] = 45 is the only objective set in row 2 (base 22). Every extra potion for
    // challenge IDs 3, 13, 23 and so on therefore goes to colour 0 before the shuffle moves that
    // objective to another colour.
    maps_challenge[20] = 110; maps_challenge[22] = 2; maps_challenge[23] = 1000; maps_challenge[24] = 35; maps_challenge[25] = 45;    
    maps_challenge[31] = 110;  maps_challenge[33] = 3; maps_challenge[34] = 1000; maps_challenge[35] = 35; maps_challenge[36] = 25; maps_challenge[38] = 15;
    maps_challenge[40] = 15; maps_challenge[42] = 110;
    maps_challenge[44] = 4; maps_challenge[45] = 1000; maps_challenge[46] = 35; maps_challenge[47] = 30; maps_challenge[49] = 25;
    maps_challenge[51] = 25; maps_challenge[52] = 30; maps_challenge[53] = 110;
    maps_challenge[55] = 5; maps_challenge[56] = 1000; maps_challenge[57] = 35; maps_challenge[60]=20;
    maps_challenge[61] = 20; maps_challenge[63] = 20;maps_challenge[64] = 110;
    maps_challenge[66] = 6;  maps_challenge[67] = 1000; maps_challenge[68] = 35; maps_challenge[70] = 30;
    maps_challenge[72] = 30;maps_challenge[75] = 110;
    maps_challenge[77] = 7; maps_challenge[78] = 1000; maps_challenge[79] = 35; maps_challenge[80] = 10;
    maps_challenge[81] = 40;maps_challenge[82] = 10; maps_challenge[84] = 35;maps_challenge[86] = 110;
    maps_challenge[88] = 8; maps_challenge[89] = 1000; maps_challenge[90] = 35;                               
    maps_challenge[91]=10;maps_challenge[92] = 15;maps_challenge[93]=10;maps_challenge[94]=20;
    maps_challenge[96] = 20;maps_challenge[97] = 110;
    maps_challenge[99] = 9; maps_challenge[100] = 1000; maps_challenge[101] = 35;                               
    maps_challenge[102]=40;maps_challenge[104] = 40;maps_challenge[106] = 40;
    // maps_challenge[108] = 110 is slot 9 of row 9 (base 99). The array ends at index 109, which
    // covers exactly the ten rows that index % 10 can select.
    maps_challenge[108] = 110;
    }
    //frecventele provocarilor, cate 8 valori: 1. nivel minim, 2. - 7. frecventa pentru fiecare culoare
    static final int[] bornMatrix_challenge = new int[80];
    static{
    // Row 0 weights in slots 2 to 7 are 10, 5, 10, 5, 5, 5, for a total of 40. Slot 1, the minimum
    // level, stays 0. bornMatrix_challenge[8] = 1 sits in slot 0 of row 1, which load_challenge
    // does not read.
    bornMatrix_challenge[2] = 10; bornMatrix_challenge[3] = 5; bornMatrix_challenge[4] = 10; bornMatrix_challenge[5] = 5;
    bornMatrix_challenge[6] = 5; bornMatrix_challenge[7] = 5; bornMatrix_challenge[8] = 1;
            
    // Row 1 (base 8) weights colours 0 to 5 as 5, 7, 10, 5, 10, 7, for a total of 44. Index 16 = 2
    // is slot 0 of row 2.
    bornMatrix_challenge[10] = 5; bornMatrix_challenge[11] = 7; bornMatrix_challenge[12] = 10; bornMatrix_challenge[13]=5;
    bornMatrix_challenge[14] = 10; bornMatrix_challenge[15] = 7; bornMatrix_challenge[16] = 2;

    // Row 2 (base 16) weights the colours 10, 5, 0, 10, 5, 10. Colour 2 has weight 0, so
    // getNewBorn_adventure never returns it unless impactBornMatrix first raises that weight.
    bornMatrix_challenge[18] = 10; bornMatrix_challenge[19] = 5; bornMatrix_challenge[21] = 10;
    bornMatrix_challenge[22] = 5; bornMatrix_challenge[23] = 10;
    bornMatrix_challenge[24] = 3; bornMatrix_challenge[26] = 10; bornMatrix_challenge[28] =10; bornMatrix_challenge[29] = 10;                               
    bornMatrix_challenge[30] = 7; bornMatrix_challenge[31] = 10;
    bornMatrix_challenge[32] = 4;
         
    bornMatrix_challenge[34] = 10; bornMatrix_challenge[35] = 5; bornMatrix_challenge[36] = 10;
    bornMatrix_challenge[38] = 10; bornMatrix_challenge[39] = 10; bornMatrix_challenge[40] = 5;
    bornMatrix_challenge[43] = 10; bornMatrix_challenge[44] = 10; bornMatrix_challenge[45] = 5; bornMatrix_challenge[46] = 5; bornMatrix_challenge[47] = 7; bornMatrix_challenge[48] = 6;

    // bornMatrix_challenge[50] = 2 is colour 0's weight in row 6 (base 48). That row's slot 0
    // holds the 6 set on the line above.
    bornMatrix_challenge[50] = 2;

    bornMatrix_challenge[51] = 10; bornMatrix_challenge[53] = 5; bornMatrix_challenge[54] = 2; bornMatrix_challenge[55] = 2; bornMatrix_challenge[56] = 7;
    bornMatrix_challenge[58] = 5; bornMatrix_challenge[59] = 10; bornMatrix_challenge[60] = 5;

    bornMatrix_challenge[62] = 10; bornMatrix_challenge[63] = 5; bornMatrix_challenge[64] = 8;
    bornMatrix_challenge[66] = 5; bornMatrix_challenge[67] = 10; bornMatrix_challenge[68] = 5; bornMatrix_challenge[69] = 10;
    // Index 71 = 10 is colour 5's weight in row 8, and index 72 = 9 is slot 0 of row 9.
    bornMatrix_challenge[71] = 10; bornMatrix_challenge[72] =9; bornMatrix_challenge[74] = 10;
    // Row 9 weights are 10, 0, 10, 10, 10, 0, for a total of 40. Index 79, colour 5, keeps its
    // default 0.
    bornMatrix_challenge[76] = 10; bornMatrix_challenge[77] = 10; bornMatrix_challenge[78] = 10;
    }
    
    /*Frecventele modului aventura, cate 8 valori pe rand:
     0. ID harta
     1. nivel_minim_proiectile de la care se aplica randul
     2. - 7. frecventa pentru fiecare culoare
    */
    
    static final int[] bornMatrix = new int[2200];
    static {
        // Row 0 (indices 0 to 7) belongs to mapID 0, the map loaded for ID 1. It has minimum level
        // 0 and weight 10 for colour 0 alone, so colour 0 is the only colour with a nonzero weight
        // until impactBornMatrix raises another. bornMatrix[8] = 1 opens mapID 1's first row.
        bornMatrix[2] = 10; bornMatrix[8] = 1;  
        // The row at 8 is mapID 1 from level 0, because index 9 is unset. Colours 0 and 1 are
        // weighted 10 each, for a total of 20.
        bornMatrix[10] = 10; bornMatrix[11] = 10; 
        // Indices 16 and 17 open mapID 1's second row, which takes over once bornCounter reaches
        // 12 and weights colour 0 alone.
        bornMatrix[16] = 1;  bornMatrix[17] = 12; bornMatrix[18] = 10; 
        // This is mapID 1's third row, from bornCounter 24, with colours 0 and 1 again at 10 each.
        bornMatrix[24] = 1;  bornMatrix[25] = 24; bornMatrix[26] = 10; bornMatrix[27] = 10; 
        bornMatrix[32] = 2; 
        bornMatrix[37] = 20; bornMatrix[38] = 10; 
        bornMatrix[40] = 2;  bornMatrix[41] = 15; 
        bornMatrix[46] = 10; 
        bornMatrix[48] = 2;  bornMatrix[49] = 30; 
        bornMatrix[53] = 10; bornMatrix[54] = 10;              
        bornMatrix[56] = 3;
        bornMatrix[60] = 10; bornMatrix[61] = 10;            
        bornMatrix[64] = 3;  bornMatrix[65] = 20; 
        bornMatrix[68] = 10;
        bornMatrix[72] = 3;  bornMatrix[73] = 35; 
        bornMatrix[77] = 10;
        // bornMatrix[79] = 30 is colour 5's weight in the row at 72 (mapID 3, from bornCounter
        // 35), whose total is 10 + 30 = 40. Indices 80 and 81 open mapID 3's row from level 50.
        bornMatrix[79] = 30; bornMatrix[80] = 3;  bornMatrix[81]=50; 
        bornMatrix[84] = 5;  bornMatrix[85] = 10; 
        bornMatrix[87] = 10; 
        bornMatrix[88] = 4; 
        bornMatrix[90] = 10; bornMatrix[91] = 10; 
        bornMatrix[94] = 10;
        bornMatrix[96] = 4;  bornMatrix[97] = 20; bornMatrix[98] = 10; bornMatrix[99]=10; 
        bornMatrix[102] = 10;
        bornMatrix[104] = 4;  bornMatrix[105] = 40; bornMatrix[106] = 10; bornMatrix[107] = 10;
        bornMatrix[110] = 10;
        bornMatrix[112] = 5; 
        bornMatrix[114] = 10; 
        bornMatrix[117] = 10; 
        bornMatrix[120] = 5; bornMatrix[121] = 20;          
        bornMatrix[123] = 10; bornMatrix[124] = 10; 
        bornMatrix[128] = 5; bornMatrix[129] = 50; bornMatrix[130] =  10; bornMatrix[131] = 10;
        bornMatrix[132] = 10;
        bornMatrix[136] = 6;
        bornMatrix[141] = 10; bornMatrix[143] = 10; 
        bornMatrix[144] = 6; bornMatrix[145] = 15; 
        bornMatrix[150] = 10; bornMatrix[151] = 10; bornMatrix[152] = 6; bornMatrix[153] = 30;    
        bornMatrix[158] = 20;  bornMatrix[159] =10;
        bornMatrix[160] = 6; bornMatrix[161] = 50;     
        bornMatrix[165] = 10; bornMatrix[166] =  1;
        bornMatrix[167] = 10; bornMatrix[168] =  7; bornMatrix[170] =  20; 
        bornMatrix[174] = 10; bornMatrix[176] = 7; bornMatrix[177] = 25;
        bornMatrix[182] = 10; bornMatrix[184] = 7; bornMatrix[185] = 50; bornMatrix[186] = 10;         
        bornMatrix[188] = 30; bornMatrix[190] =  1;      
        bornMatrix[192] = 8;
        bornMatrix[195] = 10; 
        bornMatrix[200] = 8; bornMatrix[201] = 20; bornMatrix[203] = 10; 
        bornMatrix[207] = 10; bornMatrix[208] = 8; bornMatrix[209] = 35; bornMatrix[211] = 10; 
        bornMatrix[212] = 20; 
        bornMatrix[215] = 20; bornMatrix[216] = 9; 
        bornMatrix[218] = 20; bornMatrix[222] = 10; bornMatrix[224] = 9; bornMatrix[225] = 30;
        bornMatrix[226] = 10; bornMatrix[228] = 10; bornMatrix[230] = 10; bornMatrix[232] =  9; bornMatrix[233]=45;
        bornMatrix[236] = 10;  bornMatrix[240] =  9;  bornMatrix[241]= 70; 
        bornMatrix[242] = 10; bornMatrix[244] = 10; bornMatrix[246] = 10; bornMatrix[248] =  10;
        bornMatrix[252] = 10; bornMatrix[254] = 10; bornMatrix[255] = 10; bornMatrix[256] =  10; bornMatrix[257] = 20; 
        bornMatrix[260] = 10; bornMatrix[262] = 10; bornMatrix[263] = 10;
        bornMatrix[264] = 10; bornMatrix[265] = 40;
        bornMatrix[268] = 10; bornMatrix[270] = 10; bornMatrix[271] = 10; bornMatrix[272] =  11; bornMatrix[274] = 10;
        bornMatrix[275] = 10; 
        bornMatrix[280] = 11; bornMatrix[281] = 20; bornMatrix[282] = 10; 
        bornMatrix[284] = 10; 
        bornMatrix[288] = 11; bornMatrix[289] = 40; bornMatrix[290] = 10; bornMatrix[291] = 10; 
        bornMatrix[296] = 12; 
        bornMatrix[298] = 10; bornMatrix[301] = 10;
        bornMatrix[304] = 12; bornMatrix[305] = 35; bornMatrix[306] = 10; 
        bornMatrix[310] = 10; bornMatrix[312] = 12; bornMatrix[313] = 75; 
        // The row at 320 is mapID 12 from bornCounter 150. Indices 322 = 5, 325 = 10 and 326 = 10
        // weight colours 0, 3 and 4, for a total of 25.
        bornMatrix[317] = 20; bornMatrix[318] = 10; bornMatrix[320] = 12; bornMatrix[321] = 150; bornMatrix[322] = 5;
        bornMatrix[325] = 10; bornMatrix[326] = 10; bornMatrix[328] = 13;
        bornMatrix[331] = 10;
        bornMatrix[334] = 10; bornMatrix[336] = 13; bornMatrix[337] = 50; bornMatrix[338] = 10;
        bornMatrix[343] = 10; bornMatrix[344] = 13; bornMatrix[345] = 75; bornMatrix[346] = 10; bornMatrix[347] = 10;
        bornMatrix[352] = 13; bornMatrix[353] = 100; bornMatrix[354] = 10; 
        bornMatrix[359] = 10; bornMatrix[360] = 14; bornMatrix[364] = 10; bornMatrix[366] = 10;
        bornMatrix[368] = 14; bornMatrix[369] = 35; bornMatrix[375] = 10;
        bornMatrix[376] = 14; bornMatrix[377] = 85; bornMatrix[379] = 10;
        bornMatrix[384] = 14; bornMatrix[385] = 115; bornMatrix[388] = 10;
        bornMatrix[390] = 10;
        bornMatrix[392] = 15; bornMatrix[394] = 10; bornMatrix[396] = 10; bornMatrix[400] = 15; bornMatrix[401] = 50;
        bornMatrix[402] = 10; bornMatrix[404] = 10; bornMatrix[406] = 10; bornMatrix[408] = 16; bornMatrix[410] = 10;
        bornMatrix[416] = 16; bornMatrix[417] = 40; bornMatrix[418] = 10; bornMatrix[420] = 10;
        bornMatrix[424] = 16; bornMatrix[425] = 80; bornMatrix[428] = 10; bornMatrix[430] = 10;
        bornMatrix[432] = 17; bornMatrix[434] = 10; bornMatrix[437] = 10; bornMatrix[440] = 17; bornMatrix[441] = 35;
        bornMatrix[447] = 10; bornMatrix[448] = 17; bornMatrix[449] = 60; bornMatrix[450] = 10; bornMatrix[453] = 10;
        bornMatrix[456] = 18; bornMatrix[458] = 10; bornMatrix[462] = 10; bornMatrix[464] = 18; bornMatrix[465] = 35;
        bornMatrix[468] = 10; bornMatrix[469] = 10; bornMatrix[472] = 18; bornMatrix[473] = 60; bornMatrix[474] = 10;
        bornMatrix[476] = 10; bornMatrix[478] = 10;
        bornMatrix[480] = 19; bornMatrix[482] = 10; bornMatrix[488] = 19; bornMatrix[489] = 30; bornMatrix[491] = 10;
        bornMatrix[492] = 10; bornMatrix[496] = 19; bornMatrix[497] = 70; bornMatrix[500] = 10; bornMatrix[503] = 10;
        bornMatrix[504] = 19; bornMatrix[505] = 100; bornMatrix[507] = 10; bornMatrix[508] = 10; bornMatrix[511] = 10;
        bornMatrix[512] = 20; bornMatrix[514] = 10; bornMatrix[517] = 10; bornMatrix[520] = 20; bornMatrix[521] = 40;
        bornMatrix[525] = 10; bornMatrix[526] = 10; bornMatrix[528] = 20; bornMatrix[529] = 75; bornMatrix[534] = 10;
        // The row at 536 is mapID 20 from bornCounter 150. Together with indices 542 and 543 on
        // the next line, its weights are 2, 0, 0, 2, 10, 10, for a total of 24.
        bornMatrix[535] = 10; bornMatrix[536] = 20; bornMatrix[537] = 150; bornMatrix[538] = 2; bornMatrix[541] = 2;
        bornMatrix[542] = 10; bornMatrix[543] = 10; bornMatrix[544] = 21; bornMatrix[547] = 10; bornMatrix[548] = 10;
        bornMatrix[552] = 21; bornMatrix[553] = 35; bornMatrix[557] = 10; bornMatrix[560] = 21; bornMatrix[561] = 60;
        bornMatrix[563] = 10; bornMatrix[564] = 10; bornMatrix[568] = 21; bornMatrix[569] = 95; bornMatrix[571] = 10;
        bornMatrix[572] = 10; bornMatrix[575] = 10; bornMatrix[576] = 22; bornMatrix[578] = 10; bornMatrix[580] = 10;
        bornMatrix[584] = 22; bornMatrix[585] = 35; bornMatrix[588] = 10; bornMatrix[589] = 10; bornMatrix[592] = 22;
        bornMatrix[593] = 60; bornMatrix[597] = 10; bornMatrix[599] = 10; bornMatrix[600] = 22; bornMatrix[601] = 95;
        bornMatrix[602] = 10; bornMatrix[604] = 1; bornMatrix[605] = 1; bornMatrix[607] = 10; bornMatrix[608] = 23;
        bornMatrix[611] = 10; bornMatrix[613] = 10; bornMatrix[614] = 10; bornMatrix[616] = 23; bornMatrix[617] = 40;
        bornMatrix[618] = 10; bornMatrix[619] = 10; bornMatrix[624] = 23; bornMatrix[625] = 75; bornMatrix[629] = 10;
        bornMatrix[630] = 10; bornMatrix[632] = 23; bornMatrix[633] = 105; bornMatrix[634] = 10; bornMatrix[635] = 10;
        bornMatrix[637] = 1; bornMatrix[638] = 10; bornMatrix[640] = 24; bornMatrix[642] = 10; bornMatrix[646] = 10;
        bornMatrix[648] = 24; bornMatrix[649] = 40; bornMatrix[653] = 10; bornMatrix[656] = 24; bornMatrix[657] = 80;
        bornMatrix[658] = 10; bornMatrix[664] = 25; bornMatrix[666] = 10; bornMatrix[669] = 10; bornMatrix[672] = 25;
        bornMatrix[673] = 40; bornMatrix[678] = 10; bornMatrix[679] = 10; bornMatrix[680] = 25; bornMatrix[681] = 80;
        bornMatrix[682] = 10; bornMatrix[688] = 26; bornMatrix[690] = 10; bornMatrix[691] = 10; bornMatrix[695] = 10;
        bornMatrix[696] = 26; bornMatrix[697] = 35; bornMatrix[698] = 10; bornMatrix[700] = 10; bornMatrix[701] = 10;
        bornMatrix[704] = 26; bornMatrix[705] = 85; bornMatrix[706] = 10; bornMatrix[707] = 10; bornMatrix[711] = 10;
        bornMatrix[712] = 27; bornMatrix[716] = 10; bornMatrix[717] = 10; bornMatrix[718] = 10; bornMatrix[720] = 27;
        bornMatrix[721] = 45; bornMatrix[722] = 10; bornMatrix[728] = 27; bornMatrix[729] = 85; bornMatrix[732] = 10;
        bornMatrix[733] = 10; bornMatrix[734] = 10; bornMatrix[736] = 28; bornMatrix[740] = 10; bornMatrix[741] = 10;
        bornMatrix[742] = 10; bornMatrix[744] = 28; bornMatrix[745] = 80; bornMatrix[746] = 10; bornMatrix[747] = 10;
        bornMatrix[752] = 28; bornMatrix[753] = 120; bornMatrix[754] = 10; bornMatrix[755] = 10; bornMatrix[759] = 10;
        bornMatrix[760] = 29; bornMatrix[762] = 10; bornMatrix[768] = 29; bornMatrix[769] = 30; bornMatrix[771] = 10;
        bornMatrix[772] = 10; bornMatrix[776] = 29; bornMatrix[777] = 70; bornMatrix[780] = 10; bornMatrix[783] = 10;
        bornMatrix[784] = 29; bornMatrix[785] = 100; bornMatrix[787] = 10; bornMatrix[788] = 10; bornMatrix[791] = 10;
        bornMatrix[792] = 30; bornMatrix[794] = 10; bornMatrix[797] = 10; bornMatrix[798] = 10; bornMatrix[800] = 30;
        bornMatrix[801] = 30; bornMatrix[807] = 10; bornMatrix[808] = 30; bornMatrix[809] = 70; bornMatrix[811] = 10;
        bornMatrix[812] = 10; bornMatrix[816] = 30; bornMatrix[817] = 120; bornMatrix[818] = 10; bornMatrix[821] = 10;
        bornMatrix[822] = 10; bornMatrix[823] = 5; bornMatrix[824] = 31; bornMatrix[826] = 10; bornMatrix[827] = 10;
        bornMatrix[828] = 10; bornMatrix[829] = 10; bornMatrix[832] = 31; bornMatrix[833] = 35; bornMatrix[837] = 10;
        bornMatrix[838] = 10; bornMatrix[840] = 31; bornMatrix[841] = 70; bornMatrix[842] = 10; bornMatrix[843] = 10;
        bornMatrix[844] = 10; bornMatrix[848] = 31; bornMatrix[849] = 110; bornMatrix[850] = 5; bornMatrix[851] = 10;
        bornMatrix[852] = 10; bornMatrix[853] = 5; bornMatrix[854] = 5; bornMatrix[856] = 32; bornMatrix[858] = 10;
        bornMatrix[864] = 32; bornMatrix[865] = 50; bornMatrix[869] = 10; bornMatrix[872] = 33; bornMatrix[874] = 10;
        bornMatrix[875] = 10; bornMatrix[876] = 10; bornMatrix[880] = 33; bornMatrix[881] = 40; bornMatrix[883] = 10;
        bornMatrix[884] = 10; bornMatrix[885] = 10; bornMatrix[888] = 33; bornMatrix[889] = 80; bornMatrix[890] = 10;
        bornMatrix[893] = 10; bornMatrix[894] = 10; bornMatrix[896] = 33; bornMatrix[897] = 120; bornMatrix[898] = 5;
        bornMatrix[899] = 5; bornMatrix[900] = 5; bornMatrix[901] = 5; bornMatrix[902] = 10; bornMatrix[904] = 34;
        bornMatrix[908] = 10; bornMatrix[909] = 10; bornMatrix[910] = 10; bornMatrix[912] = 34; bornMatrix[913] = 40;
        bornMatrix[914] = 10; bornMatrix[915] = 10; bornMatrix[916] = 10; bornMatrix[920] = 34; bornMatrix[921] = 80;
        bornMatrix[923] = 10; bornMatrix[924] = 10; bornMatrix[925] = 10; bornMatrix[928] = 34; bornMatrix[929] = 120;
        bornMatrix[930] = 10; bornMatrix[932] = 1; bornMatrix[933] = 1; bornMatrix[934] = 10; bornMatrix[935] = 10; 
        bornMatrix[936] = 35; bornMatrix[939] = 10; bornMatrix[944] = 35; bornMatrix[945] = 40; bornMatrix[948] = 10;
        bornMatrix[952] = 35; bornMatrix[953] = 80; bornMatrix[957] = 10; bornMatrix[960] = 35; bornMatrix[961] = 120; 
        bornMatrix[966] = 10; bornMatrix[968] = 35; bornMatrix[969] = 160; bornMatrix[975] = 10; bornMatrix[976] = 35;
        bornMatrix[977] = 200; bornMatrix[979] = 10; bornMatrix[980] = 10; bornMatrix[981] = 10; bornMatrix[982] = 10;
        bornMatrix[983] = 10; bornMatrix[984] = 36; bornMatrix[986] = 10; bornMatrix[988] = 10; bornMatrix[992] = 36;
        bornMatrix[993] = 40; bornMatrix[997] = 10; bornMatrix[998] = 10; bornMatrix[1000] = 36; bornMatrix[1001] = 100; 
        bornMatrix[1002] = 10; bornMatrix[1004] = 10; bornMatrix[1005] = 10; bornMatrix[1006] = 10; bornMatrix[1008] = 37;
        bornMatrix[1013] = 10; bornMatrix[1016] = 37; bornMatrix[1017] = 70; bornMatrix[1018] = 10; bornMatrix[1019] = 10;
        bornMatrix[1024] = 37; bornMatrix[1025] = 110; bornMatrix[1028] = 10; bornMatrix[1031] = 10; bornMatrix[1032] = 37;
        bornMatrix[1033] = 150; bornMatrix[1034] = 5; bornMatrix[1035] = 5; bornMatrix[1036] = 5; bornMatrix[1039] = 5;
        bornMatrix[1040] = 38; bornMatrix[1043] = 10; bornMatrix[1045] = 10; bornMatrix[1046] = 10; bornMatrix[1048] = 38;
        bornMatrix[1049] = 35; bornMatrix[1051] = 10; bornMatrix[1055] = 10; bornMatrix[1056] = 38; bornMatrix[1057] = 70;
        bornMatrix[1061] = 10; bornMatrix[1062] = 10; bornMatrix[1063] = 10; bornMatrix[1064] = 38; bornMatrix[1065] = 105;
        bornMatrix[1067] = 5; bornMatrix[1069] = 5; bornMatrix[1070] = 5; bornMatrix[1071] = 5; bornMatrix[1072] = 39;
        bornMatrix[1075] = 10; bornMatrix[1076] = 10; bornMatrix[1080] = 39; bornMatrix[1081] = 50; bornMatrix[1082] = 10;
        bornMatrix[1084] = 10; bornMatrix[1085] = 10; bornMatrix[1086] = 10; bornMatrix[1088] = 39; bornMatrix[1089] = 80;
        bornMatrix[1091] = 10; bornMatrix[1094] = 10; bornMatrix[1096] = 39; bornMatrix[1097] = 110; bornMatrix[1098] = 10;
        bornMatrix[1099] = 5; bornMatrix[1100] = 5; bornMatrix[1101] = 10; bornMatrix[1102] = 5; bornMatrix[1104] = 40;
        bornMatrix[1106] = 10; bornMatrix[1110] = 10; bornMatrix[1112] = 40; bornMatrix[1113] = 40; bornMatrix[1114] = 10;
        bornMatrix[1115] = 10; bornMatrix[1119] = 10; bornMatrix[1120] = 40; bornMatrix[1121] = 80; bornMatrix[1123] = 10;
        bornMatrix[1124] = 10; bornMatrix[1127] = 10; bornMatrix[1128] = 40; bornMatrix[1129] = 120; bornMatrix[1131] = 5;
        bornMatrix[1132] = 5; bornMatrix[1133] = 5; bornMatrix[1135] = 10; bornMatrix[1136] = 41; bornMatrix[1138] = 10;
        bornMatrix[1139] = 10; bornMatrix[1143] = 10; bornMatrix[1144] = 41; bornMatrix[1145] = 45; bornMatrix[1148] = 10;
        bornMatrix[1149] = 10; bornMatrix[1150] = 10; bornMatrix[1152] = 41; bornMatrix[1153] = 75; bornMatrix[1154] = 10;
        bornMatrix[1155] = 10; bornMatrix[1160] = 41; bornMatrix[1161] = 105; bornMatrix[1164] = 10; bornMatrix[1165] = 10;
        bornMatrix[1166] = 10; bornMatrix[1167] = 10; bornMatrix[1168] = 42; bornMatrix[1172] = 10; bornMatrix[1175] = 10;
        bornMatrix[1176] = 42; bornMatrix[1177] = 45; bornMatrix[1181] = 10; bornMatrix[1182] = 10; bornMatrix[1184] = 42;
        bornMatrix[1185] = 75; bornMatrix[1186] = 10; bornMatrix[1187] = 10; bornMatrix[1192] = 42; bornMatrix[1193] = 105;
        bornMatrix[1196] = 10; bornMatrix[1199] = 10; bornMatrix[1200] = 42; bornMatrix[1201] = 135; bornMatrix[1202] = 10;
        bornMatrix[1203] = 10; bornMatrix[1204] = 10; bornMatrix[1207] = 10; bornMatrix[1208] = 43; bornMatrix[1210] = 10;
        bornMatrix[1213] = 10; bornMatrix[1214] = 10; bornMatrix[1216] = 43; bornMatrix[1217] = 45; bornMatrix[1219] = 10;
        bornMatrix[1221] = 10; bornMatrix[1223] = 10; bornMatrix[1224] = 43; bornMatrix[1225] = 75; bornMatrix[1226] = 10;
        bornMatrix[1227] = 10; bornMatrix[1229] = 10; bornMatrix[1230] = 10; bornMatrix[1231] = 10; bornMatrix[1232] = 43;
        bornMatrix[1233] = 125; bornMatrix[1236] = 10; bornMatrix[1240] = 43; bornMatrix[1241] = 155; bornMatrix[1242] = 10;
        bornMatrix[1243] = 10; bornMatrix[1245] = 10; bornMatrix[1246] = 10; bornMatrix[1247] = 10; bornMatrix[1248] = 44;
        bornMatrix[1251] = 10; bornMatrix[1254] = 10; bornMatrix[1256] = 44; bornMatrix[1257] = 40; bornMatrix[1258] = 10;
        bornMatrix[1261] = 10; bornMatrix[1264] = 44; bornMatrix[1265] = 80; bornMatrix[1267] = 10; bornMatrix[1270] = 10;
        bornMatrix[1272] = 44; bornMatrix[1273] = 110; bornMatrix[1274] = 10; bornMatrix[1275] = 10; bornMatrix[1276] = 10;
        bornMatrix[1277] = 10; bornMatrix[1278] = 10; bornMatrix[1279] = 10; bornMatrix[1280] = 45; bornMatrix[1282] = 1;
        bornMatrix[1285] = 20; bornMatrix[1286] = 1; bornMatrix[1288] = 45; bornMatrix[1289] = 50; bornMatrix[1290] = 1;
        bornMatrix[1293] = 20; bornMatrix[1294] = 1; bornMatrix[1296] = 45; bornMatrix[1297] = 90; bornMatrix[1298] = 3;
        bornMatrix[1300] = 10; bornMatrix[1302] = 1; bornMatrix[1304] = 46; bornMatrix[1307] = 10; bornMatrix[1308] = 10;
        bornMatrix[1309] = 10; bornMatrix[1312] = 46; bornMatrix[1313] = 40; bornMatrix[1319] = 10; bornMatrix[1320] = 46;
        bornMatrix[1321] = 80; bornMatrix[1322] = 10; bornMatrix[1325] = 10; bornMatrix[1326] = 10; bornMatrix[1328] = 46;
        bornMatrix[1329] = 120; bornMatrix[1330] = 10; bornMatrix[1331] = 10; bornMatrix[1332] = 10; bornMatrix[1334] = 10;
        bornMatrix[1335] = 10; bornMatrix[1336] = 46; bornMatrix[1337] = 160; bornMatrix[1339] = 10; bornMatrix[1344] = 46;
        bornMatrix[1345] = 200; bornMatrix[1346] = 10; bornMatrix[1347] = 10; bornMatrix[1348] = 10; bornMatrix[1349] = 10;
        bornMatrix[1350] = 10; bornMatrix[1351] = 10; bornMatrix[1352] = 47; bornMatrix[1355] = 10; bornMatrix[1357] = 10;
        bornMatrix[1359] = 10; bornMatrix[1360] = 47; bornMatrix[1361] = 100; bornMatrix[1362] = 10; bornMatrix[1364] = 10;
        // The row at 1368 is mapID 47 from bornCounter 180. Its weights alternate 10 and 4 across
        // the six colours, for a total of 42.
        bornMatrix[1366] = 10; bornMatrix[1368] = 47; bornMatrix[1369] = 180; bornMatrix[1370] = 10; bornMatrix[1371] = 4;
        bornMatrix[1372] = 10; bornMatrix[1373] = 4; bornMatrix[1374] = 10; bornMatrix[1375] = 4; bornMatrix[1376] = 48;
        // mapID 48 has seven consecutive rows, at indices 1376 to 1424, with minimum levels 0, 50,
        // 100, 150, 200, 250 and 300.
        bornMatrix[1379] = 10; bornMatrix[1384] = 48; bornMatrix[1385] = 50; bornMatrix[1388] = 10; bornMatrix[1392] = 48;
        bornMatrix[1393] = 100; bornMatrix[1394] = 10; bornMatrix[1400] = 48; bornMatrix[1401] = 150; bornMatrix[1406] = 10;
        bornMatrix[1408] = 48; bornMatrix[1409] = 200; bornMatrix[1415] = 10; bornMatrix[1416] = 48; bornMatrix[1417] = 250;
        // The last mapID 48 row applies from bornCounter 300 and weights all six colours at 10
        // (indices 1426 to 1431), for a total of 60.
        bornMatrix[1421] = 10; bornMatrix[1424] = 48; bornMatrix[1425] = 300; bornMatrix[1426] = 10; bornMatrix[1427] = 10;
        bornMatrix[1428] = 10; bornMatrix[1429] = 10; bornMatrix[1430] = 10; bornMatrix[1431] = 10; bornMatrix[1432] = 49;
        bornMatrix[1436] = 10; bornMatrix[1440] = 49; bornMatrix[1441] = 30; bornMatrix[1444] = 10; bornMatrix[1446] = 10;
        bornMatrix[1448] = 49; bornMatrix[1449] = 60; bornMatrix[1450] = 10; bornMatrix[1454] = 10; bornMatrix[1456] = 49;
        bornMatrix[1457] = 90; bornMatrix[1458] = 10; bornMatrix[1459] = 10; bornMatrix[1464] = 49; bornMatrix[1465] = 120;
        bornMatrix[1467] = 10; bornMatrix[1469] = 10; bornMatrix[1472] = 49; bornMatrix[1473] = 150; bornMatrix[1477] = 10;
        bornMatrix[1479] = 10; bornMatrix[1480] = 49; bornMatrix[1481] = 180; bornMatrix[1482] = 10; bornMatrix[1483] = 10;
        bornMatrix[1484] = 10; bornMatrix[1485] = 10; bornMatrix[1486] = 10; bornMatrix[1487] = 10; bornMatrix[1488] = 50;
        bornMatrix[1494] = 10; bornMatrix[1496] = 50; bornMatrix[1497] = 50; bornMatrix[1500] = 10; bornMatrix[1503] = 10;
        bornMatrix[1504] = 50; bornMatrix[1505] = 100; bornMatrix[1507] = 10; bornMatrix[1509] = 10; bornMatrix[1512] = 50;
        bornMatrix[1513] = 150; bornMatrix[1514] = 10; bornMatrix[1518] = 10; bornMatrix[1520] = 50; bornMatrix[1521] = 200;
        bornMatrix[1522] = 10; bornMatrix[1523] = 10; bornMatrix[1524] = 10; bornMatrix[1525] = 10; bornMatrix[1526] = 10;
        bornMatrix[1527] = 10; bornMatrix[1528] = 51; bornMatrix[1531] = 10; bornMatrix[1532] = 10; bornMatrix[1535] = 10;
        bornMatrix[1536] = 51; bornMatrix[1537] = 40; bornMatrix[1538] = 10; bornMatrix[1541] = 10; bornMatrix[1542] = 10;
        bornMatrix[1544] = 51; bornMatrix[1545] = 80; bornMatrix[1547] = 10; bornMatrix[1548] = 10; bornMatrix[1552] = 51;
        bornMatrix[1553] = 120; bornMatrix[1554] = 10; bornMatrix[1557] = 10; bornMatrix[1558] = 10; bornMatrix[1559] = 10;
        bornMatrix[1560] = 52; bornMatrix[1567] = 10; bornMatrix[1568] = 52; bornMatrix[1569] = 40; bornMatrix[1574] = 10;
        bornMatrix[1576] = 52; bornMatrix[1577] = 80; bornMatrix[1581] = 10; bornMatrix[1584] = 52; bornMatrix[1585] = 120;
        bornMatrix[1588] = 10; bornMatrix[1592] = 52; bornMatrix[1593] = 160; bornMatrix[1595] = 10; bornMatrix[1600] = 52;
        bornMatrix[1601] = 200; bornMatrix[1602] = 10; bornMatrix[1608] = 52; bornMatrix[1609] = 240; bornMatrix[1610] = 10;
        bornMatrix[1611] = 10; bornMatrix[1612] = 10; bornMatrix[1613] = 10; bornMatrix[1614] = 10; bornMatrix[1615] = 10;
        bornMatrix[1616] = 53; bornMatrix[1619] = 10; bornMatrix[1620] = 10; bornMatrix[1624] = 53; bornMatrix[1625] = 50;
        bornMatrix[1626] = 10; bornMatrix[1627] = 10; bornMatrix[1628] = 10; bornMatrix[1629] = 10; bornMatrix[1630] = 10;
        bornMatrix[1632] = 53; bornMatrix[1633] = 150; bornMatrix[1635] = 10; bornMatrix[1636] = 10; bornMatrix[1637] = 10;
        bornMatrix[1638] = 10; bornMatrix[1639] = 10; bornMatrix[1640] = 53; bornMatrix[1641] = 200; bornMatrix[1642] = 10;
        bornMatrix[1644] = 10; bornMatrix[1645] = 10; bornMatrix[1646] = 10; bornMatrix[1647] = 10; bornMatrix[1648] = 53;
        bornMatrix[1649] = 250; bornMatrix[1650] = 10; bornMatrix[1651] = 10; bornMatrix[1653] = 10; bornMatrix[1654] = 10;
        bornMatrix[1655] = 10; bornMatrix[1656] = 54; bornMatrix[1658] = 10; bornMatrix[1662] = 10; bornMatrix[1664] = 54;
        bornMatrix[1665] = 50; bornMatrix[1666] = 10; bornMatrix[1667] = 10; bornMatrix[1668] = 10; bornMatrix[1672] = 54;
        bornMatrix[1673] = 100; bornMatrix[1675] = 10; bornMatrix[1677] = 10; bornMatrix[1678] = 10; bornMatrix[1680] = 54;
        bornMatrix[1681] = 150; bornMatrix[1682] = 10; bornMatrix[1686] = 10; bornMatrix[1687] = 10; bornMatrix[1688] = 55;
        bornMatrix[1693] = 10; bornMatrix[1695] = 10; bornMatrix[1696] = 55; bornMatrix[1697] = 50; bornMatrix[1699] = 10;
        bornMatrix[1700] = 10; bornMatrix[1702] = 10; bornMatrix[1704] = 55; bornMatrix[1705] = 150; bornMatrix[1706] = 10;
        bornMatrix[1709] = 10; bornMatrix[1711] = 10; bornMatrix[1712] = 55; bornMatrix[1713] = 200; bornMatrix[1715] = 10;
        bornMatrix[1716] = 10; bornMatrix[1718] = 10; bornMatrix[1720] = 55; bornMatrix[1721] = 250; bornMatrix[1722] = 10;
        bornMatrix[1723] = 10; bornMatrix[1724] = 10; bornMatrix[1725] = 5; bornMatrix[1726] = 10; bornMatrix[1727] = 5;
        bornMatrix[1728] = 56; bornMatrix[1731] = 10; bornMatrix[1732] = 10; bornMatrix[1733] = 10; bornMatrix[1736] = 56;
        bornMatrix[1737] = 45; bornMatrix[1738] = 10; bornMatrix[1739] = 10; bornMatrix[1742] = 10; bornMatrix[1743] = 10;
        bornMatrix[1744] = 56; bornMatrix[1745] = 75; bornMatrix[1746] = 10; bornMatrix[1747] = 10; bornMatrix[1752] = 56;
        bornMatrix[1753] = 105; bornMatrix[1756] = 10; bornMatrix[1757] = 10; bornMatrix[1758] = 10; bornMatrix[1759] = 10;
        bornMatrix[1760] = 56; bornMatrix[1761] = 140; bornMatrix[1764] = 10; bornMatrix[1765] = 10; bornMatrix[1766] = 1;
        bornMatrix[1767] = 1; bornMatrix[1768] = 57; bornMatrix[1772] = 10; bornMatrix[1776] = 57; bornMatrix[1777] = 40;
        bornMatrix[1781] = 10; bornMatrix[1784] = 57; bornMatrix[1785] = 80; bornMatrix[1790] = 10; bornMatrix[1792] = 57;
        bornMatrix[1793] = 120; bornMatrix[1799] = 10; bornMatrix[1800] = 57; bornMatrix[1801] = 160; bornMatrix[1802] = 10;
        bornMatrix[1808] = 57; bornMatrix[1809] = 200; bornMatrix[1810] = 10; bornMatrix[1811] = 10; bornMatrix[1816] = 57;
        bornMatrix[1817] = 240; bornMatrix[1818] = 10; bornMatrix[1819] = 8; bornMatrix[1820] = 10; bornMatrix[1821] = 10;
        bornMatrix[1822] = 10; bornMatrix[1823] = 10; bornMatrix[1824] = 58; bornMatrix[1827] = 10; bornMatrix[1829] = 10;
        bornMatrix[1830] = 10; bornMatrix[1832] = 58; bornMatrix[1833] = 45; bornMatrix[1834] = 10; bornMatrix[1837] = 10;
        bornMatrix[1839] = 10; bornMatrix[1840] = 58; bornMatrix[1841] = 75; bornMatrix[1842] = 10; bornMatrix[1843] = 10;
        bornMatrix[1845] = 10; bornMatrix[1846] = 10; bornMatrix[1847] = 10; bornMatrix[1848] = 58; bornMatrix[1849] = 125;
        bornMatrix[1852] = 10; bornMatrix[1856] = 58; bornMatrix[1857] = 165; bornMatrix[1858] = 10; bornMatrix[1859] = 10;
        bornMatrix[1861] = 10; bornMatrix[1862] = 10; bornMatrix[1863] = 10; bornMatrix[1864] = 59; bornMatrix[1867] = 10;
        bornMatrix[1869] = 10; bornMatrix[1870] = 10; bornMatrix[1872] = 59; bornMatrix[1873] = 40; bornMatrix[1874] = 10;
        bornMatrix[1875] = 10; bornMatrix[1877] = 10; bornMatrix[1880] = 59; bornMatrix[1881] = 80; bornMatrix[1885] = 10;
        bornMatrix[1886] = 10; bornMatrix[1887] = 10; bornMatrix[1888] = 59; bornMatrix[1889] = 110; bornMatrix[1891] = 10;
        bornMatrix[1892] = 10; bornMatrix[1893] = 10; bornMatrix[1894] = 10; bornMatrix[1895] = 10; bornMatrix[1896] = 59;
        bornMatrix[1897] = 140; bornMatrix[1899] = 10; bornMatrix[1901] = 10; bornMatrix[1903] = 10; bornMatrix[1904] = 59;
        bornMatrix[1905] = 170; bornMatrix[1906] = 10; bornMatrix[1907] = 10; bornMatrix[1908] = 10; bornMatrix[1909] = 10;
        bornMatrix[1910] = 10; bornMatrix[1911] = 10; bornMatrix[1912] = 60; bornMatrix[1914] = 10; bornMatrix[1915] = 5;
        bornMatrix[1916] = 10; bornMatrix[1917] = 5; bornMatrix[1918] = 10; bornMatrix[1920] = 60; bornMatrix[1921] = 50;
        bornMatrix[1922] = 10; bornMatrix[1923] = 5; bornMatrix[1924] = 10; bornMatrix[1925] = 5; bornMatrix[1927] = 10;
        bornMatrix[1928] = 60; bornMatrix[1929] = 90; bornMatrix[1930] = 10; bornMatrix[1932] = 10; bornMatrix[1934] = 10;
        bornMatrix[1936] = 60; bornMatrix[1937] = 140; bornMatrix[1938] = 10; bornMatrix[1939] = 5; bornMatrix[1941] = 5;
        bornMatrix[1943] = 10; bornMatrix[1944] = 60; bornMatrix[1945] = 190; bornMatrix[1946] = 10; bornMatrix[1948] = 10;
        bornMatrix[1950] = 10; bornMatrix[1951] = 10; bornMatrix[1952] = 60; bornMatrix[1953] = 240; bornMatrix[1954] = 10;
        bornMatrix[1955] = 5; bornMatrix[1956] = 10; bornMatrix[1957] = 5; bornMatrix[1958] = 10; bornMatrix[1960] = 61;
        bornMatrix[1962] = 10; bornMatrix[1963] = 10; bornMatrix[1964] = 10; bornMatrix[1965] = 10; bornMatrix[1968] = 61;
        bornMatrix[1969] = 40; bornMatrix[1972] = 10; bornMatrix[1973] = 10; bornMatrix[1974] = 10; bornMatrix[1975] = 10;
        bornMatrix[1976] = 61; bornMatrix[1977] = 90; bornMatrix[1978] = 10; bornMatrix[1980] = 10; bornMatrix[1984] = 61;
        bornMatrix[1985] = 150; bornMatrix[1987] = 10; bornMatrix[1988] = 10; bornMatrix[1989] = 10; bornMatrix[1992] = 61;
        bornMatrix[1993] = 190; bornMatrix[1994] = 10; bornMatrix[1998] = 10; bornMatrix[1999] = 10; bornMatrix[2000] = 61;
        bornMatrix[2001] = 230; bornMatrix[2003] = 10; bornMatrix[2004] = 10; bornMatrix[2005] = 10; bornMatrix[2006] = 10;
        bornMatrix[2008] = 62; bornMatrix[2010] = 2; bornMatrix[2011] = 10; bornMatrix[2012] = 10; bornMatrix[2013] = 2;
        bornMatrix[2014] = 2; bornMatrix[2015] = 10; bornMatrix[2016] = 62; bornMatrix[2017] = 40; bornMatrix[2018] = 10;
        bornMatrix[2021] = 10; bornMatrix[2022] = 10; bornMatrix[2024] = 62; bornMatrix[2025] = 140; bornMatrix[2026] = 10;
        bornMatrix[2027] = 10; bornMatrix[2028] = 10; bornMatrix[2029] = 10; bornMatrix[2030] = 10; bornMatrix[2031] = 10;
        bornMatrix[2032] = 62; bornMatrix[2033] = 210; bornMatrix[2035] = 10; bornMatrix[2036] = 10; bornMatrix[2037] = 10;
        bornMatrix[2038] = 10; bornMatrix[2040] = 62; bornMatrix[2041] = 250; bornMatrix[2043] = 10; bornMatrix[2044] = 10;
        bornMatrix[2045] = 10; bornMatrix[2047] = 10; bornMatrix[2048] = 62; bornMatrix[2049] = 300; bornMatrix[2050] = 10;
        bornMatrix[2051] = 2; bornMatrix[2052] = 2; bornMatrix[2053] = 10; bornMatrix[2054] = 10; bornMatrix[2055] = 2;
        bornMatrix[2056] = 63; bornMatrix[2058] = 10; bornMatrix[2059] = 10; bornMatrix[2060] = 2; bornMatrix[2062] = 10;
        bornMatrix[2064] = 63; bornMatrix[2065] = 50; bornMatrix[2066] = 10; bornMatrix[2067] = 10; bornMatrix[2068] = 2;
        bornMatrix[2069] = 10; bornMatrix[2070] = 10; bornMatrix[2072] = 63; bornMatrix[2073] = 150; bornMatrix[2075] = 10;
        bornMatrix[2077] = 10; bornMatrix[2078] = 10; bornMatrix[2079] = 10; bornMatrix[2080] = 63; bornMatrix[2081] = 200;
        bornMatrix[2082] = 2; bornMatrix[2084] = 2; bornMatrix[2085] = 10; bornMatrix[2086] = 10; bornMatrix[2087] = 10;
        bornMatrix[2088] = 63; bornMatrix[2089] = 250; bornMatrix[2090] = 2; bornMatrix[2091] = 10; bornMatrix[2092] = 2;
        bornMatrix[2093] = 10; bornMatrix[2094] = 10; bornMatrix[2095] = 10; bornMatrix[2096] = 63; bornMatrix[2097] = 300;
        bornMatrix[2098] = 2; bornMatrix[2099] = 10; bornMatrix[2100] = 2; bornMatrix[2101] = 10; bornMatrix[2102] = 10;
        bornMatrix[2103] = 10; bornMatrix[2104] = 64; bornMatrix[2106] = 10; bornMatrix[2107] = 10; bornMatrix[2108] = 10;
        bornMatrix[2109] = 10; bornMatrix[2110] = 10; bornMatrix[2112] = 64; bornMatrix[2113] = 70; bornMatrix[2115] = 10;
        bornMatrix[2116] = 10; bornMatrix[2117] = 10; bornMatrix[2118] = 10; bornMatrix[2119] = 10; bornMatrix[2120] = 64;
        bornMatrix[2121] = 120; bornMatrix[2122] = 10; bornMatrix[2124] = 10; bornMatrix[2125] = 10; bornMatrix[2126] = 10;
        bornMatrix[2127] = 10; bornMatrix[2128] = 64; bornMatrix[2129] = 220; bornMatrix[2130] = 10; bornMatrix[2131] = 10;
        bornMatrix[2133] = 10; bornMatrix[2134] = 10; bornMatrix[2135] = 10; bornMatrix[2136] = 64; bornMatrix[2137] = 280;
        bornMatrix[2138] = 10; bornMatrix[2139] = 10; bornMatrix[2140] = 10; bornMatrix[2142] = 10; bornMatrix[2143] = 10;
        bornMatrix[2144] = 64; bornMatrix[2145] = 330; bornMatrix[2146] = 10; bornMatrix[2147] = 10; bornMatrix[2148] = 10;
        bornMatrix[2149] = 10; bornMatrix[2151] = 10; bornMatrix[2152] = 65; bornMatrix[2155] = 10; bornMatrix[2157] = 10;
        bornMatrix[2160] = 65; bornMatrix[2161] = 50; bornMatrix[2162] = 5; bornMatrix[2164] = 10; bornMatrix[2166] = 10;
        bornMatrix[2168] = 65; bornMatrix[2169] = 150; bornMatrix[2173] = 10; bornMatrix[2175] = 5; bornMatrix[2176] = 65;
        bornMatrix[2177] = 200; bornMatrix[2178] = 5; bornMatrix[2179] = 10; bornMatrix[2180] = 10; bornMatrix[2182] = 10;
        bornMatrix[2184] = 65; bornMatrix[2185] = 250; bornMatrix[2187] = 10; bornMatrix[2188] = 10; bornMatrix[2189] = 5;
        bornMatrix[2190] = 10; bornMatrix[2191] = 5; bornMatrix[2192] = 65; bornMatrix[2193] = 300; bornMatrix[2194] = 5;
        // bornMatrix[2198] is colour 4's weight in the final row at 2192 (mapID 65, from
        // bornCounter 300), and index 2199, colour 5, stays 0. The array holds 275 rows of 8.
        bornMatrix[2195] = 10; bornMatrix[2196] = 10; bornMatrix[2197] = 5; bornMatrix[2198] = 10;
    }
    
    /*Indiciile hartilor, cate 4 valori pe harta:
     titlu, text de continuare, id imagine, text
     -1 = harta fara indiciu
    */
    
    static final int[] map_hints = 
    {
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint19,
     R.string.magic_title01,R.string.touch_to_cont,278,R.string.magic_desc01,  
     R.string.magic_title02,R.string.touch_to_cont,279,R.string.magic_desc02,  
     R.string.magic_title03,R.string.touch_to_cont,280,R.string.magic_desc03,  
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint20,
     R.string.magic_title04,R.string.touch_to_cont,281,R.string.magic_desc04,  
     R.string.magic_title05,R.string.touch_to_cont,282,R.string.magic_desc05,    
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint19,
     R.string.magic_title06,R.string.touch_to_cont,283,R.string.magic_desc06,    
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint15,
     R.string.magic_title07,R.string.touch_to_cont,284,R.string.magic_desc07,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint20,            
     R.string.magic_title08,R.string.touch_to_cont,285,R.string.magic_desc08, 
     R.string.magic_title09,R.string.touch_to_cont,286,R.string.magic_desc09,
     -1,-1,-1,-1,
     R.string.magic_title10,R.string.touch_to_cont,287,R.string.magic_desc10,
     -1,-1,-1,-1,
     R.string.magic_title11,R.string.touch_to_cont,288,R.string.magic_desc11,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint20,
     R.string.magic_title12,R.string.touch_to_cont,289,R.string.magic_desc12,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint06,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint19,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint07,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint08,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint11,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint10,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint06,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint03, 
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint05,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint09,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint07, 
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint12,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint06,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint02,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint11,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint13, 
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint01,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint14, 
     R.string.hint_title,R.string.touch_to_cont,398,R.string.hint04,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1,
     -1,-1,-1,-1
    };

    /**
     * Creates the 50 row objects. The loaders only assign fields of existing rows, so load or
     * impactBornMatrix called before init throws NullPointerException on a null slot. Calling init
     * again replaces every row object, which drops the loaded weights.
     */
    public static void init() {
        for (int i = 0; i < 50; i++) {
            matrix[i] = new recBornRow();
        }
    }

    /**
     * Chooses the loader from gamePlay.gameMode. The endless loader ignores ID, and an
     * unrecognised mode leaves every field as the previous load set it.
     */
    public static void load(int ID) {
        switch (gamePlay.gameMode) {
            case GameConstants.gm_Adventure:
                load_adventure(ID);
                break;
            case GameConstants.gm_Challenge:
                load_challenge(ID);
                break;
            case GameConstants.gm_Endless:
                load_endless();
                break;
            default:
                break;
        }
    }

    /**
     * Returns GyLPreferences.full_adv_map as it is. Nothing in this class calls it.
     */
    public static int map_length_adv() {
        return GyLPreferences.full_adv_map;
    }

    /**
     * Returns GyLPreferences.full_cha_map as it is. Nothing in this class calls it.
     */
    public static int map_length_cha() {
        return GyLPreferences.full_cha_map;
    }

    //creste sau scade frecventa unei culori in primul rand al matricei
    private static void bornMatrixChange(int color, boolean inc) {
        // Each branch raises a weight by 1 with no upper bound, but lowers it only while it is
        // above the colour's own index, so ch0 can fall to 0, ch1 to 1, and so on up to ch5 to 5.
        // Example: ch3 = 4 with inc false becomes 3, and a second call leaves it at 3. A weight
        // below its floor, such as ch4 = 0, is never lowered.
        if (color == 0) {
            matrix[0].ch0 += inc ? 1 : (matrix[0].ch0 > 0 ? -1 : 0);
        }
        if (color == 1) {
            matrix[0].ch1 += inc ? 1 : (matrix[0].ch1 > 1 ? -1 : 0);
        }
        if (color == 2) {
            matrix[0].ch2 += inc ? 1 : (matrix[0].ch2 > 2 ? -1 : 0);
        }
        if (color == 3) {
            matrix[0].ch3 += inc ? 1 : (matrix[0].ch3 > 3 ? -1 : 0);
        }
        if (color == 4) {
            matrix[0].ch4 += inc ? 1 : (matrix[0].ch4 > 4 ? -1 : 0);
        }
        // A colour outside 0 to 5 matches no branch and changes nothing. sumch is not touched
        // here, so it is stale until the caller recomputes it.
        if (color == 5) {
            matrix[0].ch5 += inc ? 1 : (matrix[0].ch5 > 5 ? -1 : 0);
        }
    }

    /**
     * After a match of count items of one colour, adjusts the weights in row 0 depending on
     * whether that colour's potion has reached its maximum. Only matrix[0] changes, so on an
     * adventure map with several rows the adjustments stop mattering once bornCounter reaches the
     * second row's minimum level. They also have no effect in endless mode, whose picker ignores
     * matrix.
     */
    public static void impactBornMatrix(int color, int count) {
        // collectable is true while this colour's potionValue differs from its potionMaxValue.
        // Both arrays are only read here.
        boolean collectable = gamePlay.potionValue[color] != gamePlay.potionMaxValue[color];
        if (collectable) {
            // A three-match on a colour still below its maximum raises the weight of every colour
            // whose potion is already at its maximum, not the weight of the matched colour. If no
            // colour is at its maximum, nothing changes.
            if (count == 3) {
                for (int i = 0; i < 6; i++) {
                    // The matched colour is checked too, but it cannot pass this test inside this
                    // branch, because collectable means it is not at its maximum.
                    if (gamePlay.potionValue[i] == gamePlay.potionMaxValue[i]) {
                        bornMatrixChange(i, true);
                    }
                }
            } else if (count >= 4) {
                // Four or more of a colour still below its maximum raise that colour's own weight
                // by 1.
                bornMatrixChange(color, true);
            }
        } else if (count == 3) {
            // For a colour already at its maximum, a three-match raises its weight, while a match
            // of four or more lowers it, down to the floor kept by bornMatrixChange.
            bornMatrixChange(color, true);
        } else if (count >= 4) {
            bornMatrixChange(color, false);
        }
        // Recomputed on every call, including counts below 3 that change no weight, so sumch again
        // equals the six weights of row 0 that getNewBorn_adventure divides its pick over.
        matrix[0].sumch = matrix[0].ch0 + matrix[0].ch1 + matrix[0].ch2 + matrix[0].ch3 + matrix[0].ch4 + matrix[0].ch5;
    }

    /**
     * Adventure and challenge share one picker because both loaders fill matrix with weighted
     * rows. Endless mode draws without weights. An unrecognised mode returns -1, the same value
     * that signals that the map's projectiles are used up.
     */
    public static int getNewBorn() {
        switch (gamePlay.gameMode) {
            case GameConstants.gm_Adventure:
            case GameConstants.gm_Challenge:
                return getNewBorn_adventure();
            case GameConstants.gm_Endless:
                return getNewBorn_endless();
            default:
                return -1;
        }
    }

    /**
     * Endless mode sets every objective to 999 and allows 99999 projectiles, with at most 36
     * alive, dist 150 and every magic off. It leaves matrix, matrixLength and mapID as the
     * previous load left them, but getNewBorn_endless does not read them.
     */
    public static void load_endless() {
        for (int i = 0; i < 6; i++) {
            objectives[i] = 999;
        }
        // With this limit, getNewBorn_endless returns -1 only after 99999 draws since this load.
        sumBornings = 99999;
        maxLiving = 36;
        bornCounter = 0;
        dist = 150;
        // Clearing magics here stops the flags of a previously loaded adventure map from carrying
        // into endless mode.
        for (int i = 0; i < 12; i++) {
            magics[i] = false;
        }
    }

    /**
     * Challenge IDs start at 1. index = ID - 1 selects the table row through index % 10 and the
     * difficulty through index / 10, so IDs 1 to 100 are the range the ten entries of
     * ch_difficulty cover.
     */
    public static void load_challenge(int ID) {
        int index = ID - 1;
        int row = index % 10;
        // mapID holds the zero-based challenge index, not a value from maps, and this method does
        // not use it to look up bornMatrix.
        mapID = index;
        // These slots come from the table row, so challenges 1 and 11 share projectile count,
        // maximum alive, base objectives and weights. They differ only in dist, extra potions and
        // the random shuffle.
        sumBornings = maps_challenge[row * 11 + 1];
        maxLiving = maps_challenge[row * 11 + 2];
        // dist starts at 140 for index 0 and drops by 1 per challenge until it would fall below
        // 120. Index 20 gives exactly 120, and index 24 gives 140 - 24 = 116, which is raised to
        // 120.
        dist = 140 - index < 120 ? 120 : 140 - index;
        for (int i = 0; i < 6; i++) {
            objectives[i] = maps_challenge[row * 11 + 3 + i];
        }
        // Challenges run with every magic turned off.
        for (int i = 0; i < 12; i++) {
            magics[i] = false;
        }
        bornCounter = 0;
        matrixLength = 0;
        // Only one frequency row is built, in slot 0, because matrixLength is 0 for these writes.
        // minBorn comes from slot 1 of the table row, which is 0 in every challenge row, so
        // getNewBorn_adventure selects this row from the first projectile.
        matrix[matrixLength].minBorn = bornMatrix_challenge[row * 8 + 1];
        matrix[matrixLength].ch0 = bornMatrix_challenge[row * 8 + 2];
        matrix[matrixLength].ch1 = bornMatrix_challenge[row * 8 + 3];
        matrix[matrixLength].ch2 = bornMatrix_challenge[row * 8 + 4];
        matrix[matrixLength].ch3 = bornMatrix_challenge[row * 8 + 5];
        matrix[matrixLength].ch4 = bornMatrix_challenge[row * 8 + 6];
        matrix[matrixLength].ch5 = bornMatrix_challenge[row * 8 + 7];
        // The total is taken before the shuffle. Swapping weights between colours keeps the same
        // six values, so the total stays correct afterwards without being recomputed.
        matrix[0].sumch = matrix[0].ch0 + matrix[0].ch1 + matrix[0].ch2 + matrix[0].ch3 + matrix[0].ch4 + matrix[0].ch5;
        matrixLength = 1;

        //potiuni suplimentare, doar pentru culorile care au deja un obiectiv
        int extraPotions = Math.round(40.0f * ch_difficulty[index / 10]);
        // extraPotions is 40 times the difficulty factor of the tens group, rounded. Index 0 to 9
        // uses 0, so the loop does not run; index 35 uses 1.25 and adds 50; index 95 uses 2.1 and
        // adds 84.
        for (int j = 0; j < extraPotions; j++) {
            int color;
            do {
                // The do-while draws again until it lands on a colour with a nonzero objective, so
                // colours with objective 0 stay at 0. It can end only because each row of
                // maps_challenge sets at least one objective.
                color = mathStuff.randomRange(6);
            } while (objectives[color] == 0);
            // Each pass adds one potion to an existing target. Index 10 to 19, for example,
            // spreads round(40 * 0.5) = 20 extra potions over the colours that already have
            // targets.
            objectives[color]++;
        }

        //amestecarea culorilor: obiectivul si frecventa se muta impreuna
        for (int j = 0; j < 6; j++) {
            // For each position j a random k is drawn, and colour j swaps both its objective and
            // its row-0 weight with colour k, so each objective stays paired with the spawn weight
            // it had. When k equals j the step changes nothing.
            int k = mathStuff.randomRange(6);
            // Both colours' values are read before any write, so neither swap overwrites a value
            // it still needs.
            int objectiveJ = objectives[j];
            int objectiveK = objectives[k];
            int chanceJ = getMatrixCH(j);
            int chanceK = getMatrixCH(k);
            objectives[j] = objectiveK;
            objectives[k] = objectiveJ;
            setMatrixCH(j, chanceK);
            setMatrixCH(k, chanceJ);
        }
    }

    /**
     * Reads row 0 only. An index outside 0 to 5 returns -1.
     */
    private static int getMatrixCH(int i) {
        switch (i) {
            case 0:
                return matrix[0].ch0;
            case 1:
                return matrix[0].ch1;
            case 2:
                return matrix[0].ch2;
            case 3:
                return matrix[0].ch3;
            case 4:
                return matrix[0].ch4;
            case 5:
                return matrix[0].ch5;
            default:
                return -1;
        }
    }

    /**
     * Writes row 0 only and ignores an index outside 0 to 5. It leaves sumch alone, which suits
     * the swap in load_challenge because the set of weights does not change.
     */
    private static void setMatrixCH(int i, int v) {
        switch (i) {
            case 0:
                matrix[0].ch0 = v;
                break;
            case 1:
                matrix[0].ch1 = v;
                break;
            case 2:
                matrix[0].ch2 = v;
                break;
            case 3:
                matrix[0].ch3 = v;
                break;
            case 4:
                matrix[0].ch4 = v;
                break;
            case 5:
                matrix[0].ch5 = v;
                break;
            default:
                break;
        }
    }

    /**
     * Loads the record for ID (1 to 66) from maps at base (ID - 1) * 11, then copies into matrix
     * every bornMatrix row whose slot 0 equals the record's mapID, in table order. Example: ID 2
     * gives base 11 and mapID 1, and picks up the rows at indices 8, 16 and 24, so matrixLength
     * ends at 3.
     */
    public static void load_adventure(int ID) {
        int base = (ID - 1) * 11;
        // mapID comes from slot 0 of the record rather than from ID. For example, ID 1 yields 0
        // and ID 2 yields 1.
        mapID = maps[base];
        sumBornings = maps[base + 1];
        maxLiving = maps[base + 2];
        // dist comes from slot 9 of the record: 150 for ID 1 and ID 2, and 149 for ID 3.
        dist = maps[base + 9];
        for (int i = 0; i < 6; i++) {
            // Slots 3 to 8 give the objectives of colours 0 to 5, and an unset slot means 0.
            objectives[i] = maps[base + 3 + i];
        }
        // Bit k of slot 10 sets magics[11 - k], so the highest of the twelve bits controls
        // magics[0]. A mask of 1024 (bit 10) turns on only magics[1], and 4095 turns on all
        // twelve. The > 0 test is enough because bit never exceeds 2048, far below the sign bit.
        int bit = 1;
        for (int i = 0; i < 12; i++) {
            magics[11 - i] = (maps[base + 10] & bit) > 0;
            bit *= 2;
        }
        bornCounter = 0;
        // matrixLength is reset before the scan because it doubles as the write position for each
        // matched row. Rows left by an earlier load beyond the new length stay in matrix but are
        // ignored by the picker.
        matrixLength = 0;
        // bornMatrix holds 2200 / 8 = 275 rows, and every one is checked, even after a map's rows
        // have been found.
        int rows = bornMatrix.length / 8;
        for (int i = 0; i < rows; i++) {
            int row = i * 8;
            if (bornMatrix[row] == mapID) {
                matrix[matrixLength].minBorn = bornMatrix[row + 1];
                matrix[matrixLength].ch0 = bornMatrix[row + 2];
                matrix[matrixLength].ch1 = bornMatrix[row + 3];
                matrix[matrixLength].ch2 = bornMatrix[row + 4];
                matrix[matrixLength].ch3 = bornMatrix[row + 5];
                matrix[matrixLength].ch4 = bornMatrix[row + 6];
                matrix[matrixLength].ch5 = bornMatrix[row + 7];
                // sumch is added from the table values here, so it matches the sum that
                // impactBornMatrix later recomputes from the row fields.
                matrix[matrixLength].sumch = bornMatrix[row + 2] + bornMatrix[row + 3] + bornMatrix[row + 4]
                        + bornMatrix[row + 5] + bornMatrix[row + 6] + bornMatrix[row + 7];
                matrixLength++;
            }
        }
    }

    /**
     * Draws a colour without weights and never reads matrix, so impactBornMatrix has no effect in
     * endless mode. Each call before the limit counts one projectile.
     */
    public static int getNewBorn_endless() {
        // Equality ends the stream: within this class bornCounter starts at 0 and grows by one per
        // successful call, so it meets sumBornings exactly, and after that every call returns -1
        // without counting.
        if (bornCounter == sumBornings) {
            return -1;
        }
        bornCounter++;
        return mathStuff.randomRange(6);
    }

    public static int getNewBorn_adventure() {
        // This is the same stop rule as the endless picker, and the counter is not raised on this
        // path.
        if (bornCounter == sumBornings) {
            return -1;
        }
        //ultimul rand al carui nivel minim a fost atins
        int row = -1;
        // The scan keeps the highest index whose minBorn has been reached, not the highest
        // minBorn, so a map's rows must be stored in rising minBorn order. If no row qualifies (no
        // rows loaded, or the first row's minBorn above 0), row stays -1 and matrix[row] below throws
        // ArrayIndexOutOfBoundsException. Example: rows with minBorn 0, 12 and 24 serve
        // bornCounter 0..11, 12..23 and 24 onward.
        for (int i = 0; i < matrixLength; i++) {
            if (matrix[i].minBorn <= bornCounter) {
                row = i;
            }
        }
        // bornCounter rises after the row is chosen, so the first draw uses level 0 and a row with
        // minBorn 12 serves the thirteenth draw onward. It also rises when the draw below ends in
        // -1, which uses up one of sumBornings.
        bornCounter++;
        //alegere ponderata dupa frecventele culorilor
        int pick = mathStuff.randomRange(1, matrix[row].sumch, true);
        int limit = matrix[row].ch0;
        // The != 0 guards ensure a colour with weight 0 is never returned, whatever value pick has.
        if (matrix[row].ch0 != 0 && pick <= limit) {
            return 0;
        }
        // Each step adds the next weight before testing, so colour c gets the band from the sum of
        // the earlier weights plus 1 up to that sum plus its own weight.
        limit += matrix[row].ch1;
        if (matrix[row].ch1 != 0 && pick <= limit) {
            return 1;
        }
        // A zero weight adds nothing to limit, so its band is empty. With weights 10, 0, 5, a pick
        // of 12 passes colours 0 and 1 and lands on colour 2 at limit 15.
        limit += matrix[row].ch2;
        if (matrix[row].ch2 != 0 && pick <= limit) {
            return 2;
        }
        limit += matrix[row].ch3;
        if (matrix[row].ch3 != 0 && pick <= limit) {
            return 3;
        }
        limit += matrix[row].ch4;
        if (matrix[row].ch4 != 0 && pick <= limit) {
            return 4;
        }
        limit += matrix[row].ch5;
        // -1 here means pick fell above the total of the weights, or every weight is 0; callers get
        // the same -1 as when the map's projectiles are used up.
        return matrix[row].ch5 != 0 && pick <= limit ? 5 : -1;
    }
}
